/*
 * Robolectric tests of the refund estimator, from picking a beneficiary to the estimate, its
 * details, the formula comparison and the quote hand-off. estimatorFor performs the shared opening
 * steps and returns the health activity that hosts every estimator screen. type sets a field and
 * settles so the field's listeners run before the next tap. The tests check the amounts computed
 * for hearing aids and for a per-day hospital service. They also check that a zero amount is
 * refused, that care without rates cannot be computed, and that leaving during a request returns
 * to the health home.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragmentTest;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.compare.EstimateCompareActivity;
import fr.fenmeria.welmevio.activity.universes.sante.procedure.ProcedureStepActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The refund estimator: contract, beneficiary, care type and its questions, amounts, the estimate and its details, the formulas compared, the quote sent. */
@RunWith(RobolectricTestRunner.class)
public class EstimateRefundFragmentTest extends AppTest {

    /** Opens the estimator from the health home, passes its introduction and picks the beneficiary [index] (0 Claire, 1 Léo). */
    private static UniversesActivity estimatorFor(int index) throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        health.findViewById(R.id.frag_universe_sante_estimate_refund).performClick();
        StartApp.settle();
        // The introduction is a DialogFragment found by its tag; its continue button must be
        // tapped before the beneficiary list appears.
        DialogFragment intro = (DialogFragment) health.getSupportFragmentManager().findFragmentByTag("remboursementDialog");
        intro.getView().findViewById(R.id.continue_btn).performClick();
        StartApp.settle();
        RecyclerView beneficiaries = health.findViewById(R.id.benef_rv);
        // Both beneficiaries sit in the first row of the list as two layouts, so index 0 picks the
        // first and any other index picks the second.
        beneficiaries.findViewHolderForAdapterPosition(0).itemView.findViewById(index == 0 ? R.id.layout_assure1 : R.id.layout_assure2).performClick();
        StartApp.settle();
        return health;
    }

    private static void type(UniversesActivity health, int field, String text) throws Exception {
        ((EditText) health.findViewById(field)).setText(text);
        StartApp.settle();
    }

    @Test
    public void hearingAidsForBothEarsAreEstimatedAndComparedAcrossFormulas() throws Exception {
        UniversesActivity health = estimatorFor(0);
        String texts = texts(health);
        // The contract number label shows once a beneficiary is chosen, and both names stay
        // listed.
        assertTrue(texts, texts.contains("Numéro du contrat : "));
        assertTrue(texts, texts.contains("Claire|Léo"));

        health.findViewById(R.id.estimateur_type_audio).performClick();
        StartApp.settle();
        health.findViewById(R.id.equipement_sante_non_rb).performClick();
        // Amounts are typed per ear; the comma in "800,50" is the decimal mark, so the total is
        // 1800.50.
        type(health, R.id.montant_oreille_gauche_et, "1000");
        type(health, R.id.montant_oreille_droite_et, "800,50");
        health.findViewById(R.id.estimate_btn).performClick();
        StartApp.settle();

        texts = texts(health);
        assertTrue(texts, texts.contains("Formule Essentielle ET FORFAITS"));
        // 1800.50 − 480.00 − 800.00 leaves the 520.50 shown as the remaining cost.
        assertTrue(texts, texts.contains("Remboursement de la Sécurité sociale|480,00 €"));
        assertTrue(texts, texts.contains("Remboursement de votre complémentaire|800,00 €"));
        assertTrue(texts, texts.contains("Reste à votre charge|520,50 €"));

        health.findViewById(R.id.compare_formulas_tv).performClick();
        EstimateCompareActivity compare = startedActivity(EstimateCompareActivity.class);
        // Advancing the main looper by 300 ms runs the tasks the comparison screen posts with a
        // delay up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        texts = texts(compare);
        assertTrue(texts, texts.contains("Essentielle|Confort|"));
        // The Confort column leaves 0,00 € to pay, against 520,50 € with Essentielle.
        assertTrue(texts, texts.contains("Reste à votre charge|520,50 €|0,00 €|ENVOYER MON DEVIS"));

        // the quote goes on to the quote request
        compare.findViewById(R.id.send_devis_btn).performClick();
        // Robolectric does not return results between activities by itself, so the intent health
        // started for a result is fed back with the comparison's result code, letting health go on
        // to the procedure.
        shadowOf(health).receiveResult(shadowOf(health).getNextStartedActivityForResult().intent, shadowOf(compare).getResultCode(), null);
        StartApp.settle();
        startedActivity(ProcedureStepActivity.class);
    }

    @Test
    public void privateRoomIsEstimatedPerDay() throws Exception {
        UniversesActivity health = estimatorFor(0);
        health.findViewById(R.id.estimateur_type_hospi).performClick();
        StartApp.settle();
        Spinner care = health.findViewById(R.id.estimateur_prestation_spinner);
        // The loop selects the item whose text equals the private-room string; it has no break, so
        // the last match wins, and with no match the selection is left as it was.
        for (int i = 0; i < care.getCount(); i++) {
            if (health.getString(R.string.estimate_refund_type_hospi_question_1_prestation_3).equals(care.getItemAtPosition(i))) {
                care.setSelection(i);
            }
        }
        StartApp.settle();
        // Four days at the 40,00 € daily cap give the 160,00 € in the details, and the remaining
        // cost is 0,00 €.
        type(health, R.id.nombre_jours_et, "4");
        health.findViewById(R.id.estimate_btn).performClick();
        StartApp.settle();
        String texts = texts(health);
        assertTrue(texts, texts.contains("Reste à votre charge|0,00 €|"));
        assertTrue(texts, texts.contains("|Montant estimé pour votre formule, à titre indicatif. En hospitalisation psychiatrique, la durée prise en charge dépend de votre formule.|"));
        health.findViewById(R.id.details_btn).performClick();
        StartApp.settle();
        texts = texts(health);
        assertTrue(texts, texts.contains("40,00 € par jour|Forfait chambre particulière|4 jours|Nombre de jours|160,00 €|En fonction de votre formule, dans la limite de 40,00 €|"));
        // the phone turns with the estimate shown: the health screen comes back, under the details
        health = recreated(health);
        assertTrue(texts(health), texts(health).startsWith("Santé|"));
        // A dialog lives in its own window, so its texts are read from that window's decor view
        // and not from the activity.
        texts = texts(((DialogFragment) health.getSupportFragmentManager().findFragmentByTag("detailsRemboursementDialog")).getDialog().getWindow().getDecorView());
        assertTrue(texts, texts.contains("Forfait chambre particulière|4 jours|Nombre de jours|160,00 €"));
    }

    @Test
    public void eachCareTypeAsksItsQuestionsZeroIsRefusedAndCareWithoutRatesCannotBeComputed() throws Exception {
        // The second beneficiary is used to show that the questions do not depend on the person
        // chosen.
        UniversesActivity health = estimatorFor(1);
        health.findViewById(R.id.estimateur_type_optique).performClick();
        StartApp.settle();
        assertTrue(StartApp.screenTexts(health).contains("Quel équipement ?"));
        health.findViewById(R.id.estimateur_type_hospi).performClick();
        StartApp.settle();
        assertTrue(StartApp.screenTexts(health).contains("Quelle prestation ?"));
        health.findViewById(R.id.estimateur_type_dentaire).performClick();
        StartApp.settle();
        Spinner care = health.findViewById(R.id.estimateur_type_soin_spinner);
        for (int i = 0; i < care.getCount(); i++) {
            if ("Orthodontie".equals(care.getItemAtPosition(i))) {
                care.setSelection(i);
            }
        }
        StartApp.settle();

        // A zero amount is refused with a dialog before any estimate is computed.
        type(health, R.id.montant_ed, "0");
        health.findViewById(R.id.estimate_btn).performClick();
        StartApp.settle();
        assertEquals("Veuillez saisir un montant valide.", ((TextView) StartApp.showingDialog().findViewById(android.R.id.message)).getText().toString());
        StartApp.showingDialog().dismiss();

        type(health, R.id.montant_ed, "1200");
        health.findViewById(R.id.estimate_btn).performClick();
        StartApp.settle();
        // Orthodontics has no rates for this formula, so the estimate fails; the estimate button
        // stays visible so the user can try again.
        assertEquals(health.getString(R.string.estimate_impossible_compute), ((TextView) StartApp.showingDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, health.findViewById(R.id.estimate_btn).getVisibility());
        StartApp.showingDialog().dismiss();

        // the estimator left before its answer comes
        health.findViewById(R.id.estimate_btn).performClick();
        health.onBackPressed();
        StartApp.settle();
        assertTrue(texts(health), texts(health).startsWith("Santé|"));
    }
}
