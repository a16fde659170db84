/*
 * Robolectric tests of the dialog each universe opens from its hearing button. The first test
 * follows the access button to the view intent it starts for the rental guarantee universe. The
 * second test clears the accessibility links in the session's home model after the universe has
 * opened. No intent is then started, and both an on-screen message and a toast report the missing
 * link.
 */
package fr.fenmeria.welmevio.dialog;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;

/** The deaf-access dialog of a universe: its link opens the universe's service, a missing link says so. */
@RunWith(RobolectricTestRunner.class)
public class HearingDialogFragmentTest extends AppTest {

    @Test
    public void accessButtonOpensTheUniversesDeafAccessService() throws Exception {
        // The universe is opened from its home tile right after the login.
        UniversesActivity gl = openTile(LoginActivityTest.logIn(), "Garantie locative", UniversesActivity.class);

        gl.findViewById(R.id.hearingFAB).performClick();
        StartApp.settle();
        assertTrue(texts(gl), texts(gl).contains("Vous êtes sourd ou malentendant ?"));
        // The access button is in the dialog currently showing, not in the activity's view tree.
        StartApp.showingDialog().findViewById(R.id.hearingAccessBtn).performClick();
        StartApp.settle();

        // started() gives the intent the button launched, which is a view intent on the universe's
        // own address.
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://acces-sourds.insurer.example/garantie-locative", link.getDataString());
    }

    @Test
    public void missingLinkShowsThatTheServiceIsUnavailable() throws Exception {
        UniversesActivity pj = openTile(LoginActivityTest.logIn(), "Protection juridique", UniversesActivity.class);
        // The links are cleared only after the universe has opened, so only the dialog's lookup
        // finds none.
        SessionManager.getInstance().getHomeModel().getReferentiels().setLiensAccessibilite(null);

        pj.findViewById(R.id.hearingFAB).performClick();
        StartApp.settle();
        StartApp.showingDialog().findViewById(R.id.hearingAccessBtn).performClick();
        StartApp.settle();

        // No intent is started when the link is missing.
        assertNull(started());
        assertTrue(texts(pj), texts(pj).contains("Les informations ne sont pas disponibles pour le moment."));
        assertEquals("Lien d'accessibilité indisponible", ShadowToast.getTextOfLatestToast());
    }
}
