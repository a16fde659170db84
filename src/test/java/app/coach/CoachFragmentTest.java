/*
 * Robolectric tests that drive UniversesActivity through the health and well-being coaches. They
 * switch coach tabs, mark a favourite, open a programme and a session, apply a category filter and
 * turn the phone. The checks read the visible texts and the favourite, in-progress and finished
 * sets in AppPreferences. The tab helper returns the texts of one coach page joined by "|", so an
 * assertion can check that several texts appear next to each other in order.
 */
package app.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.media.MediaPath;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.VideoFullScreenActivity;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import java.net.URL;
import java.util.List;
import java.util.Set;

import map.TalveZoMapFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The health and well-being coaches: their programmes, favourites, filter, sessions and videos. */
@RunWith(RobolectricTestRunner.class)
public class CoachFragmentTest extends AppTest {

    /** The texts of the coach tab [index] (0 all, 1 favourites, 2 in progress) once it is selected. */
    static String tab(UniversesActivity health, int index) throws Exception {
        ((TabLayout) health.findViewById(R.id.tab_layout)).getTabAt(index).view.performClick();
        // The page is read only after settling, so the views inspected are the ones the tab click
        // led to.
        StartApp.settle();
        // The index picks the page class: 0 is CoachTousFragment, 1 is CoachFavorisFragment and 2
        // is CoachEnCoursFragment. Any other index throws from List.get.
        Class<?> page = List.of(CoachTousFragment.class, CoachFavorisFragment.class, CoachEnCoursFragment.class).get(index);
        // Throws NoSuchElementException when no CoachFragment is attached, which fails the test
        // directly.
        Fragment coach = health.getSupportFragmentManager().getFragments().stream()
                .filter(CoachFragment.class::isInstance).findFirst().get();
        // The join keeps the display order, so contains("Sommeil|Mieux dormir") requires those two
        // texts next to each other in that order.
        return String.join("|", shownTexts(coach.getChildFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get().requireView()));
    }

    @Test
    public void aProgrammeMadeFavouriteIsStartedByItsFirstSessionAndPlaysItsVideo() throws Exception {
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Mon coach Santé");
        String all = tab(health, 0);
        assertTrue(all, all.contains("Sommeil|Mieux dormir"));
        assertTrue(all, all.contains("Dos|Un dos en forme"));
        // The stress programme appears only under the well-being coach (see the second test), so
        // it must be absent here.
        assertFalse(all, all.contains("Apprivoiser son stress"));
        // Each call to tab clicks the tab again; the first call supplies the failure message and
        // the second the value tested.
        assertTrue(tab(health, 1), tab(health, 1).contains("Vous n'avez pas encore de programme favori."));

        tab(health, 0);
        RecyclerView programmes = health.findViewById(R.id.parcours_rv);
        // Taps the favourite icon of the first programme row; the favourite set then holds that
        // programme's id, "11".
        programmes.getChildAt(0).findViewById(R.id.parcours_favoris_iv).performClick();
        StartApp.settle();
        assertEquals(Set.of("11"), AppPreferences.getInstance().getParcoursFav());
        String favourites = tab(health, 1);
        assertTrue(favourites, favourites.contains("Mes favoris|Sommeil|Mieux dormir"));
        // Only the programme made favourite is listed under the favourites heading.
        assertFalse(favourites, favourites.contains("Mes favoris|Dos"));

        tab(health, 0);
        ((RecyclerView) health.findViewById(R.id.parcours_rv)).getChildAt(0).performClick();
        StartApp.settle();
        String programme = texts(health);
        // The sessions are numbered, and session 1 is listed first.
        assertTrue(programme, programme.contains("Mieux dormir|Retrouvez un sommeil réparateur en quatre séances.|Les séances|1|Comprendre son sommeil"));
        assertTrue(programme, programme.contains("Les outils|Relaxation guidée|Agenda du sommeil"));

        ((RecyclerView) health.findViewById(R.id.parcours_details_seance_rv)).getChildAt(0).performClick();
        StartApp.settle();
        assertTrue(texts(health).contains("Comprendre son sommeil|Les cycles du sommeil et ce qui les dérègle."));
        // Returning from the first session marks it done. The programme shows "Faite" and the next
        // session "2|Préparer la nuit", enters the in-progress set, and exactly one session is
        // finished.
        health.onBackPressed();
        StartApp.settle();
        programme = texts(health);
        assertTrue(programme, programme.contains("Comprendre son sommeil|Les cycles du sommeil et ce qui les dérègle.|Faite|2|Préparer la nuit"));
        assertEquals(Set.of("11"), AppPreferences.getInstance().getParcoursEnCours());
        assertEquals(1, AppPreferences.getInstance().getSeanceFinished().size());

        ((RecyclerView) health.findViewById(R.id.parcours_details_outils_rv)).getChildAt(0).performClick();
        // Tapping the first tool starts the full-screen video player; the next two checks read the
        // link the player received.
        Intent video = shadowOf(health).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(AppPreferences.getInstance().getPckUrl() + "api/st/optisantis/parcours/media/video/relaxation-guidee.mp4",
                video.getStringExtra("VIDEO_LINK_TAG"));
        // the player and the tools' icons fetch their files without the session's token
        assertEquals("video/mp4", new URL(video.getStringExtra("VIDEO_LINK_TAG")).openConnection().getContentType());
        assertEquals("image/svg+xml", new URL(MediaPath.SVG.getPath() + "relaxation.svg").openConnection().getContentType());
    }

    @Test
    public void theWellBeingCoachSuggestsTheSeasonsProgrammeAndFiltersByCategory() throws Exception {
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Mon coach bien-être");
        String favourites = tab(health, 1);
        // With no favourite yet, the favourites tab of the well-being coach shows suggestions, the
        // winter programme before the stress one.
        assertTrue(favourites, favourites.contains("Nos suggestions|Hiver|Passer l'hiver en forme|Stress|Apprivoiser son stress"));

        tab(health, 0);
        health.findViewById(R.id.filter_btn).performClick();
        StartApp.settle();
        ListView categories = health.findViewById(R.id.parcours_categories_lv);
        // Position 1 of the category list is Stress; that row is selected and the filter is
        // applied.
        assertEquals("Stress", categories.getItemAtPosition(1));
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        health.findViewById(R.id.filter_apply).performClick();
        StartApp.settle();

        String all = tab(health, 0);
        // The filter button shows the number of active categories, and programmes of other
        // categories, such as the winter one, are gone.
        assertTrue(all, all.contains("Filtrer (1)|Stress|Apprivoiser son stress"));
        assertFalse(all, all.contains("Passer l'hiver en forme"));

        // the phone turns: the health screen comes back
        assertTrue(texts(recreated(health)).startsWith("Santé|"));
    }
}
