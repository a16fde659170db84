/*
 * Checks the car event screen reached from the declare tab. breakdownFor goes through the contract
 * chooser to the breakdown screen, while the accident tile opens the screen directly. Calls need
 * the telephony feature turned on in the shadow package manager. Each dial or web page is read
 * back as the next activity the application was asked to start, so those reads consume intents in
 * order. The tow-truck link carries a session from the backend when it answers and no query at all
 * when the backend is cut.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivityTest;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/**
 * Breakdown and accident assistance from the hub's declare tab: the assistance numbers and their
 * call popups, the tow-truck web app opened with the session the backend gives, the declaration
 * of an accident.
 */
@RunWith(RobolectricTestRunner.class)
public class EvenementAutoActivityTest extends AppTest {

    /** The breakdown screen for the car the user picks in the contract chooser that the breakdown tile opens. */
    static EvenementAutoActivity breakdownFor(int contractRow) throws Exception {
        DeclaContractsActivityTest.declare("auto", R.id.auto_panne_tile);
        DeclaContractsActivity chooser = startedActivity(DeclaContractsActivity.class);
        RecyclerView contracts = chooser.findViewById(R.id.act_decla_contracts_rv);
        // contractRow picks the contract in the chooser; the tests below use rows 1 and 0.
        contracts.findViewHolderForAdapterPosition(contractRow).itemView.findViewById(R.id.contract).performClick();
        return startedActivity(EvenementAutoActivity.class);
    }

    /**
     * Reads the latest dialog, so it must be called right after the click that opens the dialog in
     * question.
     */
    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The page the device was asked to open. */
    static Uri openedPage() {
        // Consumes the next started intent; two calls read two different intents.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getData();
    }

    @Test
    public void breakdownShowsTheAssistanceAndOpensTheTowTruckAppWithItsSession() throws Exception {
        EvenementAutoActivity breakdown = breakdownFor(1);
        String texts = texts(breakdown);
        assertTrue(texts, texts.contains("Panne") && texts.contains("Assistance depuis la France")
                && texts.contains("Assistance depuis l'étranger") && texts.contains("Assistance depuis les DROM")
                && texts.contains("Demander une dépanneuse"));

        // Turned on before the call buttons are tapped, as the assertions below expect a tel:
        // intent once the popup is confirmed.
        shadowOf(breakdown.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // The third call button's popup names the overseas number, and the first button's names
        // the free number.
        breakdown.findViewById(R.id.item_num_pac_call_3).performClick();
        assertTrue(dialogMessage(), dialogMessage().contains("0590 48 12 12, Antilles, Guyane, Réunion"));
        breakdown.findViewById(R.id.item_num_pac_call).performClick();
        assertTrue(dialogMessage(), dialogMessage().contains("0800112233, service et appel gratuits"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // Confirming the popup starts an intent whose data is tel: followed by the number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:0800112233", dial.getDataString());

        breakdown.findViewById(R.id.act_evenement_auto_webapp_button).performClick();
        StartApp.settle();
        Uri page = openedPage();
        // The token's value is not checked, only that it is present and that the session starts
        // with the expected prefix.
        assertTrue(page.toString(), page.toString().startsWith("https://depannage.insurer.example/eaf?token="));
        assertTrue(page.toString(), page.getQueryParameter("session").startsWith("EAF-EF456GH-"));
    }

    @Test
    public void towTruckAppOpensWithoutSessionWhenTheBackendCannotBeReached() throws Exception {
        EvenementAutoActivity breakdown = breakdownFor(0);
        // Cut after the screen is open, so only the web-app session request fails.
        DeclaContractsActivityTest.cutBackend();
        breakdown.findViewById(R.id.act_evenement_auto_webapp_button).performClick();
        StartApp.settle();
        // Without a session the bare address is opened, with no token or query.
        assertEquals("https://depannage.insurer.example/eaf", openedPage().toString());
    }

    @Test
    public void accidentIsDeclaredWithItsAccidentType() throws Exception {
        DeclaContractsActivityTest.declare("auto", R.id.auto_accident_tile);
        EvenementAutoActivity accident = startedActivity(EvenementAutoActivity.class);
        String texts = texts(accident);
        // The accident variant shows the declaration title and no tow-truck button.
        assertTrue(texts, texts.contains("Déclarer mon accident") && !texts.contains("Demander une dépanneuse"));

        accident.findViewById(R.id.act_evenement_auto_layout_gradient_button).performClick();
        StartApp.settle();
        DeclaContractsActivity chooser = startedActivity(DeclaContractsActivity.class);
        ((RecyclerView) chooser.findViewById(R.id.act_decla_contracts_rv)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.contract).performClick();
        DeclaFormActivity form = startedActivity(DeclaFormActivity.class);
        form.findViewById(R.id.act_decla_form_actv_accident).performClick();
        StartApp.settle();
        // The picker is a fragment found by its tag; its fourth entry is the animal accident.
        View picker = form.getSupportFragmentManager().findFragmentByTag("accident_picker").getView();
        TextView animal = picker.findViewById(R.id.dialog_decla_picker_tv_04);
        assertEquals(form.getString(R.string.claim_event_accident_animal), animal.getText().toString());
        animal.performClick();
        StartApp.settle();
        // The chosen label must be copied into the form's accident field.
        assertEquals(animal.getText().toString(), ((TextView) form.findViewById(R.id.act_decla_form_actv_accident)).getText().toString());
    }
}
