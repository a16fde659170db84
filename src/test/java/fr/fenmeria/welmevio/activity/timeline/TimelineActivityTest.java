/*
 * Tests open the Habitation claim's follow-up screen and check it against the test backend's data.
 * tapHabitationClaim logs in, opens the "habitation" tile as a BottomNavigationUniverseActivity
 * and taps a given view; startedActivity then builds the TimelineActivity it started. showTab taps
 * a tab, settles, and returns the screen's texts joined with "|", which the assertions search. The
 * tests cover the four tabs' content, and a backend stopped before loading that gives one error
 * and no refunds. They also cover the dial intents for the manager and the works service, and the
 * steps after recreation.
 */
package fr.fenmeria.welmevio.activity.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** The follow-up of the Habitation claim, from its row in the hub's claims tab. */
@RunWith(RobolectricTestRunner.class)
public class TimelineActivityTest extends AppTest {

    /** Logs in, opens the Habitation hub on its claims tab and taps the claim row's action [action]. */
    public static void tapHabitationClaim(int action) throws Exception {
        BottomNavigationUniverseActivity hub = openTile(LoginActivityTest.logIn(), "habitation", BottomNavigationUniverseActivity.class);
        hub.findViewById(action).performClick();
        // The tap's work is settled so the next started activity can be read at once.
        StartApp.settle();
    }

    private static String showTab(TimelineActivity timeline, int tab) throws Exception {
        timeline.findViewById(tab).performClick();
        StartApp.settle();
        // texts (from AppTest) joins the screen's visible texts with "|"; each tab's content is
        // checked in this joined form.
        return texts(timeline);
    }

    @Test
    public void followClaimShowsItsStepsContactsProofsAndRefunds() throws Exception {
        tapHabitationClaim(R.id.sinister_timeline_top_view);
        TimelineActivity timeline = startedActivity(TimelineActivity.class);

        String steps = showTab(timeline, R.id.timeline_suivi);
        // Passing the whole text as the message makes a failing check print what the screen
        // showed.
        assertTrue(steps, steps.startsWith("Dossier 100567 PDU UGS-12"));
        assertTrue(steps, steps.contains("Déclaration de votre sinistre|") && steps.contains("Réparation de vos dommages|"));
        assertTrue(steps, steps.contains("Votre artisan vous contacte sous 48 heures."));
        assertTrue(steps, steps.contains("Cabinet Garnier Expertises a été missionné pour l'expertise."));
        String contacts = showTab(timeline, R.id.timeline_contact);
        assertTrue(contacts, contacts.contains("Plomberie Lefèvre|Plombier|03 20 30 40 50"));
        assertTrue(contacts, contacts.contains("Garnier Luc|Référence du dossier : EXP-2026-881"));
        String proofs = showTab(timeline, R.id.timeline_justificatifs);
        // Each proof appears as its title followed by its count, such as "Facture|1|".
        assertTrue(proofs, proofs.contains("Rapport d'expertise|2|") && proofs.contains("Photos des dommages|4|"));
        assertTrue(proofs, proofs.contains("Devis de réparation|2|") && proofs.contains("Facture|1|"));
        String refunds = showTab(timeline, R.id.timeline_remboursement);
        // Amounts show the decimal form, such as "850.0 €" and "1240.5 €", after a count line "2
        // règlements".
        assertTrue(refunds, refunds.contains("2 règlements|10/11/2026|Acompte sur travaux|850.0 €|18/11/2026|Remplacement du parquet|1240.5 €"));
        assertFalse(refunds, refunds.contains("Erreur"));
    }

    @Test
    public void aDossierThatCannotBeLoadedShowsOneErrorAndNoRefund() throws Exception {
        tapHabitationClaim(R.id.sinister_timeline_top_view);
        // The backend stops after the tap but before the activity is built, so the dossier's
        // loading fails.
        backend.stop();
        TimelineActivity timeline = startedActivity(TimelineActivity.class);

        // Among the shown dialogs exactly one is still showing, so the failed loads produce a
        // single error dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        String refunds = showTab(timeline, R.id.timeline_remboursement);
        assertTrue(refunds, refunds.contains("Erreur|Erreur|OK"));
        // With nothing loaded, the refunds tab shows a count of "0 règlement".
        assertTrue(refunds, refunds.contains("0 règlement"));
    }

    @Test
    public void theManagersNumberAndTheWorksServiceAreDialledForARealUser() throws Exception {
        tapHabitationClaim(R.id.sinister_timeline_top_view);
        TimelineActivity timeline = startedActivity(TimelineActivity.class);
        // the claim's declaration, which opens it, is folded
        timeline.findViewById(R.id.header_tv).performClick();
        // Folding the header brings the manager's number within reach of the click.
        StartApp.settle();

        timeline.findViewById(R.id.numero_gestionnaire_tv).performClick();
        StartApp.settle();
        // No dialog may be showing; the message prints the screen's texts if one is.
        assertNull(texts(timeline), StartApp.showingDialog());
        // The dial intent is read from the application's queue of started activities, and its URI
        // keeps the number's spaces.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01 02 03 04 05", dial.getDataString());
        // the works service's call button of the contacts tab too
        showTab(timeline, R.id.timeline_contact);
        // After the contacts tab is shown, call_btn is the first matching view, which belongs to
        // the works service.
        timeline.findViewById(R.id.call_btn).performClick();
        assertEquals("tel:03 20 00 00 00", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStepsAreStillShownOnceTheScreenIsRecreated() throws Exception {
        tapHabitationClaim(R.id.sinister_timeline_top_view);
        // as when the phone turns
        TimelineActivity turned = recreated(startedActivity(TimelineActivity.class));

        // After recreation the steps tab still loads its content from the backend.
        String steps = showTab(turned, R.id.timeline_suivi);
        assertTrue(steps, steps.contains("Votre artisan vous contacte sous 48 heures."));
    }
}
