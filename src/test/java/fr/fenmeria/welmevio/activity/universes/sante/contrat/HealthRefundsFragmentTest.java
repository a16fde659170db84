package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The health refunds screen: every refund, the chosen one expanded; its empty and error states. */
@RunWith(RobolectricTestRunner.class)
public class HealthRefundsFragmentTest extends AppTest {

    @Test
    public void refundChosenOnTheHomeOpensExpandedAmongAllRefunds() throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        RecyclerView lastRefunds = health.findViewById(R.id.recycler_view_main);
        lastRefunds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remboursements_item).performClick();
        StartApp.settle();

        String texts = texts(health);
        assertTrue(texts, texts.contains("Vos remboursements santé, du plus récent au plus ancien"));
        assertTrue(texts, texts.contains("Dossier n° R-2026-0107"));
        assertTrue(texts, texts.contains("30/09/2026 - Détartrage|Montant de la dépense|43.38 €|Remboursement de la Sécurité sociale|30.37 €"));
        assertTrue(texts, texts.contains("Remboursement de votre complémentaire|13.01 €"));
        assertFalse("only the chosen refund is expanded: " + texts, texts.contains("Lunettes verres simples"));
    }

    @Test
    public void userWithoutRefundsSeesTheEmptyStateAndAFailedLoadTheErrorState() throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        backend.findUser("12345678901").add("remboursements", new JsonArray());
        health.findViewById(R.id.frag_universe_sante_remboursements).performClick();
        StartApp.settle();
        String texts = texts(health);
        assertTrue(texts, texts.contains("Vous n'avez aucun remboursement récent.|JOINDRE UN GESTIONNAIRE"));

        health.onBackPressed();
        backend.findUser("12345678901").remove("remboursements");
        health.findViewById(R.id.frag_universe_sante_remboursements).performClick();
        StartApp.settle();
        texts = texts(health);
        assertTrue(texts, texts.contains("Vos remboursements ne sont pas disponibles pour le moment.|JOINDRE UN GESTIONNAIRE"));
    }
}
