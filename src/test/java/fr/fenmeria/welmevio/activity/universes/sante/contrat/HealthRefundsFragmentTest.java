/*
 * Robolectric tests that drive the health refunds screen through real taps and then read what it
 * shows. Each test reaches the screen in one of three ways: a row of the health home's
 * last-refunds list, the contract tab, or the home's refunds button. After every tap,
 * StartApp.settle() runs so that pending work finishes before the screen is read. The assertions
 * then search texts(...), which holds the shown texts separated by "|" as the expected strings
 * show. Backend data for the logged-in user decide which state appears: a list, an empty state or
 * an error state.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivityTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragmentTest;
import fr.fenmeria.welmevio.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import start.StartApp;

/** The health refunds screen: from the home or the contract tab, every refund, the chosen one expanded; its empty and error states. */
@RunWith(RobolectricTestRunner.class)
public class HealthRefundsFragmentTest extends AppTest {

    @Test
    public void refundChosenOnTheHomeOpensExpandedAmongAllRefunds() throws Exception {
        // openHealth leaves the health home laid out, so the view holder at a position can be
        // found; RecyclerView returns null for a row that is not laid out.
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        RecyclerView lastRefunds = health.findViewById(R.id.recycler_view_main);
        // Adapter position 1 is the second refund of the home list, and it is the one expected to
        // open expanded.
        lastRefunds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remboursements_item).performClick();
        StartApp.settle();

        // Every assertion passes the whole screen text as its message, so a failure shows what was
        // actually on screen.
        String texts = texts(health);
        assertTrue(texts, texts.contains("Vos remboursements santé, du plus récent au plus ancien"));
        assertTrue(texts, texts.contains("Dossier n° R-2026-0107"));
        // The expanded row lists the expense and the national share in this order; 43.38 − 30.37
        // leaves the 13.01 checked next as the complementary share.
        assertTrue(texts, texts.contains("30/09/2026 - Détartrage|Montant de la dépense|43.38 €|Remboursement de la Sécurité sociale|30.37 €"));
        assertTrue(texts, texts.contains("Remboursement de votre complémentaire|13.01 €"));
        // This label belongs to another refund's expanded details, so its absence shows that the
        // other rows stay collapsed.
        assertFalse("only the chosen refund is expanded: " + texts, texts.contains("Lunettes verres simples"));
    }

    @Test
    public void contractTabOpensTheRefundsAndDimsTheSelfCareOnlyInsideTheSesameHours() throws Exception {
        // The setting date and hour fix the clock the app reads; at 03:00 the detailed-contract
        // option is expected dimmed.
        AppPreferences.getInstance().setSettingDate("14/12/2026");
        AppPreferences.getInstance().setSettingHours("03:00");
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        health.findViewById(R.id.contract_sante).performClick();
        StartApp.settle();
        RecyclerView options = health.findViewById(R.id.nav_recycler);
        Map<String, TextView> shown = new HashMap<>();
        // getChildCount counts only the laid-out rows, which is enough while every option fits on
        // screen.
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.option);
            // Rows are keyed by their label; if two rows had the same label, the later one would
            // replace the earlier.
            shown.put(option.getText().toString(), option);
        }
        // A dimmed option has alpha 0.2 and an enabled one has 1; the 0.01 delta absorbs float
        // rounding.
        assertEquals(0.2f, shown.get("Mon contrat en détail").getAlpha(), 0.01);
        assertEquals(1f, shown.get("Mes remboursements").getAlpha(), 0.01);

        // The refunds option is not dimmed, so tapping it must still open the list.
        shown.get("Mes remboursements").performClick();
        StartApp.settle();
        String texts = texts(health);
        assertTrue(texts, texts.contains("Vos remboursements santé, du plus récent au plus ancien"));
    }

    @Test
    public void userWithoutRefundsSeesTheEmptyStateAndAFailedLoadTheErrorState() throws Exception {
        // This second user has no recent refunds on the backend, which gives the empty state.
        HomeActivityTest.logInAs("56789012345", "135790");
        UniversesActivity health = openTile(startedActivity(HomeActivity.class), "santé", UniversesActivity.class);
        health.findViewById(R.id.frag_universe_sante_remboursements).performClick();
        StartApp.settle();
        String texts = texts(health);
        assertTrue(texts, texts.contains("Vous n'avez aucun remboursement récent.|JOINDRE UN GESTIONNAIRE"));

        // Going back returns to the health home so that the refunds button can be tapped again.
        health.onBackPressed();
        // Removing the refunds member from this user's backend data makes the next load fail, so
        // the error state shows rather than the empty one.
        backend.findUser("56789012345").remove("remboursements");
        health.findViewById(R.id.frag_universe_sante_remboursements).performClick();
        StartApp.settle();
        texts = texts(health);
        assertTrue(texts, texts.contains("Vos remboursements ne sont pas disponibles pour le moment.|JOINDRE UN GESTIONNAIRE"));
    }
}
