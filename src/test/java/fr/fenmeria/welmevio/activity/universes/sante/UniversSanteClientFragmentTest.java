/*
 * Tests the health home reached from the santé tile. openHealth, which the card tests reuse, logs
 * in the default user and opens the tile. The tests check that a health client sees the three
 * latest refunds with their tiles and tabs, and that a review dialog fragment appears only on the
 * fifth of five openings. They also check that a user without a health client contract gets the
 * non-client page, with no refunds, tabs or manager button.
 */
package fr.fenmeria.welmevio.activity.universes.sante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import static org.junit.Assert.assertTrue;

import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivityTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The health home: the health client's last refunds, tiles and tabs; the non-client page. */
@RunWith(RobolectricTestRunner.class)
public class UniversSanteClientFragmentTest extends AppTest {

    /** Logs in and opens the SANTÉ tile. */
    public static UniversesActivity openHealth() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        // Lets pending main-thread work after login run before the tile is opened.
        StartApp.settle();
        return openTile(home, "santé", UniversesActivity.class);
    }

    @Test
    public void healthClientSeesTheirLastThreeRefundsTilesAndTabs() throws Exception {
        String texts = texts(openHealth());

        // The first refund row runs amount, beneficiaries, file number and date together, as the
        // expected string joins them with '|'.
        assertTrue(texts, texts.contains("189.00 €|Claire, Léo|Dossier n° R-2026-0412|Le 28/11/2026"));
        assertTrue(texts, texts.contains("Dossier n° R-2026-0388"));
        assertTrue(texts, texts.contains("Dossier n° R-2026-0301"));
        // A fourth file number must not appear, since only the last three refunds are listed.
        assertFalse(texts, texts.contains("R-2026-0107"));
        assertTrue(texts, texts.contains("Estimer un remboursement|Ma carte de tiers payant"));
        assertTrue(texts, texts.contains("Accueil|Mon contrat|Mes démarches|Mes services|Mes contacts"));
    }

    @Test
    public void everyFifthVisitOfTheHealthHomeAsksForAReview() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        StartApp.settle();
        // The same home screen opens the tile five times, so the visit count builds up within one
        // login.
        for (int visit = 1; visit <= 5; visit++) {
            UniversesActivity health = openTile(home, "santé", UniversesActivity.class);
            boolean asked = health.getSupportFragmentManager().findFragmentByTag("ReviewDialog") != null;
            // For visits 1 to 4 the fragment tagged ReviewDialog must be absent; on visit 5 it
            // must be present.
            assertEquals("visit " + visit, visit == 5, asked);
            // Advances the main looper by one second between visits, running any task delayed up
            // to then before the next opening.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void userWithoutAHealthClientContractGetsTheNonClientPage() throws Exception {
        // A different user of the data file, one without a health client contract.
        HomeActivityTest.logInAs("45678901234", "135790");
        String texts = texts(openTile(startedActivity(HomeActivity.class), "santé", UniversesActivity.class));

        assertTrue(texts, texts.contains("Vos remboursements santé sont versés par la MSA"));
        assertFalse(texts, texts.contains("JOINDRE UN GESTIONNAIRE"));
        assertFalse(texts, texts.contains("Mes derniers remboursements"));
        assertFalse(texts, texts.contains("Mes démarches"));
    }
}
