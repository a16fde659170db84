/*
 * Tests the advice tab of a hub, opened through openHub. The first test checks that the car hub
 * lists car reflexes, and that a reflex tile opens a screen with numbered steps. The second ticks
 * the first item of the home check-list and rebuilds the list screen from the same intent, to see
 * that the tick and the remaining count were kept. It then resets the list. Its steps depend on
 * order: the intent is peeked, leaving it queued, so it can be reused to build the screen a second
 * time.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.openHub;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.checklist.CheckListDetailsActivity;
import fr.fenmeria.welmevio.activity.reflexes.ReflexDetailsActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** The advice tab of a hub: the universe's reflexes and its check-list, whose ticks are kept. */
@RunWith(RobolectricTestRunner.class)
public class AdviceUniverseFragmentTest extends AppTest {

    @Test
    public void adviceTabOpensAReflexWithItsSteps() throws Exception {
        BottomNavigationUniverseActivity hub = openHub(LoginActivityTest.logIn(), "auto", R.id.navigation_advice);
        String texts = texts(hub);
        // The absence of 'Chute' checks that a reflex outside the expected set is not listed on
        // the car hub.
        assertTrue(texts, texts.contains("Accident de voiture") && texts.contains("Vol du véhicule") && !texts.contains("Chute"));

        hub.findViewById(R.id.accident_voiture_tile).performClick();
        ReflexDetailsActivity reflex = startedActivity(ReflexDetailsActivity.class);
        texts = texts(reflex);
        assertTrue(texts, texts.startsWith("Accident de voiture|"));
        // Steps show as a number text such as '1.' followed by the step sentence, each a separate
        // view.
        assertTrue(texts, texts.contains("|1.|Mettez-vous en sécurité et allumez vos feux de détresse.|"));
        assertTrue(texts, texts.contains("|3.|Remplissez le constat amiable avec l'autre conducteur."));
    }

    @Test
    public void checkListTicksAreKeptUntilTheListIsReset() throws Exception {
        openHub(LoginActivityTest.logIn(), "habitation", R.id.navigation_advice).findViewById(R.id.checklist_tile).performClick();
        // peekNextStartedActivity reads the intent without consuming it, unlike
        // getNextStartedActivity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        CheckListDetailsActivity checkList = startedActivity(CheckListDetailsActivity.class);
        String texts = texts(checkList);
        // The header gives the list's title and the count of actions left, 3 before any tick.
        assertTrue(texts, texts.startsWith("Ma maison|") && texts.contains("|Avant de partir en vacances|3 actions à faire|"));

        RecyclerView items = checkList.findViewById(R.id.act_reflexe_details_rv);
        ((CheckBox) items.getChildAt(0).findViewById(R.id.item_check_list_check_box)).performClick();
        // Ticking one of the three actions lowers the count at once: 3 becomes 2.
        assertEquals("2 actions à faire", ((TextView) checkList.findViewById(R.id.act_check_list_nbr_actions)).getText().toString());

        // A new instance built from the same intent reads the ticks back, so the first box is
        // checked, the second is not, and the count is still 2.
        CheckListDetailsActivity again = Robolectric.buildActivity(CheckListDetailsActivity.class, opened).setup().get();
        StartApp.settle();
        items = again.findViewById(R.id.act_reflexe_details_rv);
        assertTrue(((CheckBox) items.getChildAt(0).findViewById(R.id.item_check_list_check_box)).isChecked());
        assertFalse(((CheckBox) items.getChildAt(1).findViewById(R.id.item_check_list_check_box)).isChecked());
        assertEquals("2 actions à faire", ((TextView) again.findViewById(R.id.act_check_list_nbr_actions)).getText().toString());

        // The reset control clears every tick: the count returns to 3 and the first box is
        // unchecked again.
        again.findViewById(R.id.act_check_list_init).performClick();
        StartApp.settle();
        assertEquals("3 actions à faire", ((TextView) again.findViewById(R.id.act_check_list_nbr_actions)).getText().toString());
        assertFalse(((CheckBox) items.getChildAt(0).findViewById(R.id.item_check_list_check_box)).isChecked());
    }
}
