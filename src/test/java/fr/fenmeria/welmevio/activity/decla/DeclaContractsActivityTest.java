/*
 * Walks a claim declaration end to end against the test backend. A home tile opens a hub whose
 * declare tab or button leads to the contract chooser or straight to DeclaFormActivity. The filled
 * form goes to DeclaSumupActivity, and validating sends it and shows SendResultActivity, whose OK
 * returns to a home that counts the new file. Shared helpers keep the flows alike: declare enters
 * the flow, fillForm fills the date, circumstances, one photo and two slots, and sendAndGoHome
 * finishes it. Other tests cover a refused empty phone, a failed send retried after cutBackend,
 * the encrypted e-constat return link, the maintenance window and a screen turn.
 */
package fr.fenmeria.welmevio.activity.decla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.openHub;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.info.InfoMsgActivity;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/**
 * Declaring a claim: contract chooser, form, summary, sending to the backend, result; the
 * declaration then counts on the home tile.
 */
@RunWith(RobolectricTestRunner.class)
public class DeclaContractsActivityTest extends AppTest {

    /** Logs in, opens the hub of the home tile and taps the event's tile of its declare tab. */
    public static Activity declare(String universeTile, int eventTile) throws Exception {
        // openHub is given 0 here, where the accident-of-life test gives navigation_sinister; the
        // declare tab is then reached by tapping it.
        Activity hub = openHub(LoginActivityTest.logIn(), universeTile, 0);
        tap(hub, R.id.tab_declare_btn);
        tap(hub, eventTile);
        return hub;
    }

    /** The network fails: the backend's address answers nothing. Returns the backend's address. */
    public static String cutBackend() throws Exception {
        // The current URL is kept so the caller can put it back with setPckUrl once the failure
        // has been seen.
        String backendUrl = AppPreferences.getInstance().getPckUrl();
        // Port 0 lets the system pick a free loopback port, and the socket closes when the try
        // block ends. The URL then names a port with no listener, so connections are refused. For
        // example, a URL ending in ':8080/' becomes one ending in ':51234/' if that port was
        // picked. A URL not ending in ':digits/' is left unchanged.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AppPreferences.getInstance().setPckUrl(backendUrl.replaceFirst(":[0-9]+/$", ":" + closed.getLocalPort() + "/"));
        }
        return backendUrl;
    }

    /** Taps a view and lets the screen react (the app's click listeners ignore a second tap in the same frame). */
    static void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        StartApp.settle();
    }

    /**
     * which is a DialogInterface.BUTTON_* value; the latest dialog must be an AlertDialog or the
     * cast fails, and settle runs what the button's listener posted.
     */
    static void clickDialogButton(int which) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        StartApp.settle();
    }

    /** Fills the form as a user does: the date, circumstances, a photo, two availability slots. */
    static void fillForm(DeclaFormActivity form, String circumstances) throws Exception {
        // Opens the date dialog, so getLatestDialog then returns the one this tap opened.
        tap(form, R.id.act_decla_form_actv_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dialog_decla_datepicker)).updateDate(2026, 11, 1);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        ((EditText) form.findViewById(R.id.act_decla_form_et_circonstances)).setText(circumstances);
        RecyclerView photos = form.findViewById(R.id.act_decla_form_rv_photos);
        // Position 0 of the photo list is the first slot; tapping its image view starts a picker
        // for result.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_decla_img_view).performClick();
        // The slot asks for the form again before the picker: the device hands that to the form on top.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, form.getPackageManager().getActivityInfo(form.getComponentName(), 0).launchMode);
        // A real 40 by 30 PNG is written to the cache so the form gets a readable image back from
        // the file URI.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker intent is taken from the form's started-for-result queue and answered with
        // RESULT_OK and the file's URI, as a gallery would.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The availability dialog lists checkbox slots; these two are what the summaries later
        // show as 'Lundi matin, Mercredi après-midi'.
        tap(form, R.id.act_decla_form_actv_disponibilite);
        dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.dialog_decla_disposelector_11)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.dialog_decla_disposelector_32)).setChecked(true);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void declaredTheftIsReceivedAndCountedOnTheHome() throws Exception {
        // The vandalism tile of the auto hub opens the contract chooser, which lists the user's
        // two cars.
        declare("auto", R.id.auto_vandalisme_tile);
        DeclaContractsActivity chooser = startedActivity(DeclaContractsActivity.class);
        RecyclerView contracts = chooser.findViewById(R.id.act_decla_contracts_rv);
        assertEquals(2, contracts.getAdapter().getItemCount());
        assertTrue(texts(chooser), texts(chooser).contains("Renault Clio") && texts(chooser).contains("Peugeot 208"));

        // Position 1 is the second contract; the summary below shows its model and plate.
        contracts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contract).performClick();
        DeclaFormActivity form = startedActivity(DeclaFormActivity.class);
        // rb_no answers no to the injured question before the form is filled.
        tap(form, R.id.act_decla_form_rb_no);
        fillForm(form, "Vitre arrière brisée, autoradio volé");
        tap(form, R.id.act_decla_form_bt_next);
        DeclaSumupActivity summary = startedActivity(DeclaSumupActivity.class);
        String shown = texts(summary);
        // The summary repeats the chosen car, the date from fillForm, the circumstances, the slots
        // and a phone the user did not type.
        assertTrue(shown, shown.contains("Peugeot 208") && shown.contains("EF-456-GH") && shown.contains("mardi 01 décembre 2026")
                && shown.contains("Vitre arrière brisée, autoradio volé") && shown.contains("Lundi matin, Mercredi après-midi")
                && shown.contains("0601020304"));

        // Validating sends the declaration to the test backend before the result screen opens.
        tap(summary, R.id.act_decla_sumup_bt_validate);
        SendResultActivity result = startedActivity(SendResultActivity.class);
        assertTrue(texts(result), texts(result).contains(result.getString(R.string.text_decla_successfully_sent)));

        tap(result, R.id.act_send_result_bt_validate);
        HomeActivity home = startedActivity(HomeActivity.class);
        // After the send the home tile counts two open files, the new declaration included.
        assertTrue(texts(home), texts(home).contains("2 dossiers en cours"));
    }

    @Test
    public void emptyPhoneIsRefusedAndAFailedSendIsRetried() throws Exception {
        // The water-damage tile goes straight to the form, with no contract chooser.
        declare("habitation", R.id.habitation_eaux_tile);
        DeclaFormActivity form = startedActivity(DeclaFormActivity.class);
        tap(form, R.id.act_decla_form_rb_yes);
        fillForm(form, "Fuite du chauffe-eau dans la cuisine");
        // The phone button is tapped before the phone field is cleared.
        tap(form, R.id.act_decla_form_ib_phone);
        ((EditText) form.findViewById(R.id.act_decla_form_et_phone)).setText("");
        // With an empty phone, next shows the missing-phone dialog and starts no summary, so the
        // form stays open for a second try.
        tap(form, R.id.act_decla_form_bt_next);
        assertEquals(form.getString(R.string.decla_form_missing_phone),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        ((EditText) form.findViewById(R.id.act_decla_form_et_phone)).setText("06 11 22 33 44");
        tap(form, R.id.act_decla_form_bt_next);
        DeclaSumupActivity summary = startedActivity(DeclaSumupActivity.class);
        assertTrue(texts(summary), texts(summary).contains("Dégât des eaux") && texts(summary).contains("06 11 22 33 44"));

        // From here the send cannot reach the backend; the original URL is kept for the retry.
        String backendUrl = cutBackend();
        tap(summary, R.id.act_decla_sumup_bt_validate);
        SendResultActivity failure = startedActivity(SendResultActivity.class);
        // A failed send opens the same result screen, with the error text and a retry button.
        assertTrue(texts(failure), texts(failure).contains(failure.getString(R.string.text_decla_error_sent)) && texts(failure).contains("Réessayer"));

        // The backend is restored before the retry so the second send succeeds.
        AppPreferences.getInstance().setPckUrl(backendUrl);
        // Retry does not send again itself; it finishes the failure screen with a result code.
        tap(failure, R.id.act_send_result_bt_retry);
        assertTrue(failure.isFinishing());
        // Robolectric does not deliver activity results on its own, so the summary's request is
        // answered by hand with the code the failure screen set. The summary then sends again and
        // starts a new result screen.
        shadowOf(summary).receiveResult(shadowOf(summary).getNextStartedActivityForResult().intent, shadowOf(failure).getResultCode(), null);
        StartApp.settle();
        SendResultActivity success = startedActivity(SendResultActivity.class);
        assertTrue(texts(success), texts(success).contains(success.getString(R.string.text_decla_successfully_sent)));
    }

    /** The e-constat app's return link: its query encrypted with the app's e-constat key. */
    static Intent econstatReturn(String query) throws Exception {
        // AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of econstat_key; init
        // throws unless that key is 16, 24 or 32 bytes long.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] key = RuntimeEnvironment.getApplication().getString(R.string.econstat_key).getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // The ciphertext is standard Base64 and follows 'r&' in the query of the welmevio-econstat
        // return URI.
        String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(query.getBytes(StandardCharsets.UTF_8)));
        return new Intent(Intent.ACTION_VIEW, Uri.parse("welmevio-econstat://retour?r&" + encrypted));
    }

    @Test
    public void econstatReturnShowsTheSentConstatOrWhyItFailed() throws Exception {
        LoginActivityTest.logIn();
        // A sent constat's query carries its id, date and hour.
        Intent sent = econstatReturn("id=EC-2026-0042&dt=01/12/2026&hr=10:30");
        // The manifest must route the return URI to SendResultActivity, which resolveActivity
        // checks without starting anything.
        assertEquals(SendResultActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(sent, 0).activityInfo.name);
        // The activity is built directly with the link as its intent, as if the e-constat app had
        // opened it.
        SendResultActivity result = Robolectric.buildActivity(SendResultActivity.class, sent).setup().get();
        assertTrue(texts(result), texts(result).contains("Votre e-constat n° EC-2026-0042 a été envoyé à FENMERIA."));

        // An errorCode and errorMsg query gives the not-sent text, with the message as its reason.
        result = Robolectric.buildActivity(SendResultActivity.class, econstatReturn("errorCode=ANNUL&errorMsg=Constat annulé")).setup().get();
        assertTrue(texts(result), texts(result).contains("Votre e-constat n'a pas été envoyé à FENMERIA.|Motif : Constat annulé"));
    }

    @Test
    public void declaringDuringTheUnavailabilityWindowShowsItsMessage() throws Exception {
        // The stored setting date and hour, 01/03/2026 at 23:30, fall inside the window the
        // expected message names.
        AppPreferences.getInstance().setSettingDate("01/03/2026");
        AppPreferences.getInstance().setSettingHours("23:30");
        declare("auto", R.id.auto_incendie_tile);
        DeclaContractsActivity chooser = startedActivity(DeclaContractsActivity.class);
        // The chooser finishes itself at once and opens InfoMsgActivity with the maintenance
        // message.
        assertTrue(chooser.isFinishing());
        InfoMsgActivity info = startedActivity(InfoMsgActivity.class);
        assertTrue(texts(info), texts(info).contains("La déclaration de sinistre est indisponible pour maintenance du 1er mars 22h au 2 mars 6h."));
    }

    @Test
    public void accidentOfLifeIsDeclaredWithoutTheInjuredQuestion() throws Exception {
        // This hub is opened with navigation_sinister, and its gradient button leads straight to
        // the form.
        Activity hub = openHub(LoginActivityTest.logIn(), "accidents de la vie", R.id.navigation_sinister);
        tap(hub, R.id.layout_gradient_btn);
        DeclaFormActivity form = startedActivity(DeclaFormActivity.class);
        // This kind of claim has no injured question: the radio group is hidden and the summary
        // leaves out its label.
        assertFalse(form.findViewById(R.id.act_decla_form_rg_blesses).isShown());
        fillForm(form, "Chute dans l'escalier, poignet cassé");
        tap(form, R.id.act_decla_form_bt_next);

        DeclaSumupActivity summary = startedActivity(DeclaSumupActivity.class);
        String shown = texts(summary);
        assertTrue(shown, shown.contains("Contrat n°GAV -00 04|Type de dallalio|Accidents de la vie|Date du sinistre")
                && !shown.contains(summary.getString(R.string.decla_form_blesses)));
        // Sending also checks that the declaration is accepted and the home opens.
        sendAndGoHome(summary);
    }

    @Test
    public void filledFormSurvivesTheScreenBeingTurned() throws Exception {
        declare("habitation", R.id.habitation_eaux_tile);
        DeclaFormActivity form = startedActivity(DeclaFormActivity.class);
        tap(form, R.id.act_decla_form_rb_yes);
        fillForm(form, "Fuite du chauffe-eau dans la cuisine");
        // the phone turns once the form is filled: the chosen date and slots stay chosen
        form = recreated(form);
        tap(form, R.id.act_decla_form_bt_next);
        DeclaSumupActivity summary = startedActivity(DeclaSumupActivity.class);
        String shown = texts(summary);
        assertTrue(shown, shown.contains("mardi 01 décembre 2026") && shown.contains("Lundi matin, Mercredi après-midi"));
    }

    /** Sends the summary and returns to the home the result's OK opens. */
    static HomeActivity sendAndGoHome(DeclaSumupActivity summary) throws Exception {
        tap(summary, R.id.act_decla_sumup_bt_validate);
        SendResultActivity result = startedActivity(SendResultActivity.class);
        assertTrue(texts(result), texts(result).contains(result.getString(R.string.text_decla_successfully_sent)));
        tap(result, R.id.act_send_result_bt_validate);
        return startedActivity(HomeActivity.class);
    }

    @Test
    public void civilLiabilityAndMobileDeviceClaimsAreDeclaredOnTheirContracts() throws Exception {
        // The civil liability tile opens UniversesActivity, and its gradient button starts the
        // form.
        Activity civil = openTile(LoginActivityTest.logIn(), "Responsabilité civile", UniversesActivity.class);
        tap(civil, R.id.layout_gradient_button_ll);
        DeclaFormActivity form = startedActivity(DeclaFormActivity.class);
        // The accident picker is hidden for this contract, so the summary's type is the contract's
        // own.
        assertFalse(form.findViewById(R.id.act_decla_form_actv_accident).isShown());
        tap(form, R.id.act_decla_form_rb_yes);
        fillForm(form, "Ballon dans la vitrine du voisin");
        tap(form, R.id.act_decla_form_bt_next);
        DeclaSumupActivity summary = startedActivity(DeclaSumupActivity.class);
        assertTrue(texts(summary), texts(summary).contains("Contrat concerné|Formule : Responsabilité Civile Vie Privée|Contrat n°612 003 551 7|Type de dallalio|Responsabilité civile|Y a-t-il des blessés ?|Oui"));
        // The home returned here starts the second declaration.
        HomeActivity home = sendAndGoHome(summary);

        Activity mobiles = openTile(home, "Assurance tous mobiles", UniversesActivity.class);
        tap(mobiles, R.id.layout_gradient_button_ll);
        form = startedActivity(DeclaFormActivity.class);
        assertFalse(form.findViewById(R.id.act_decla_form_rg_blesses).isShown());
        // Tapping the accident field adds a dialog fragment tagged accident_picker; option 02 is
        // the choice the summary shows as 'Vol'.
        tap(form, R.id.act_decla_form_actv_accident);
        View picker = form.getSupportFragmentManager().findFragmentByTag("accident_picker").getView();
        picker.findViewById(R.id.dialog_decla_picker_tv_02).performClick();
        StartApp.settle();
        tap(form, R.id.act_decla_form_rb_no);
        fillForm(form, "Téléphone volé dans le métro");
        tap(form, R.id.act_decla_form_bt_next);
        summary = startedActivity(DeclaSumupActivity.class);
        assertTrue(texts(summary), texts(summary).contains("Assurance tous mobiles|Formule : Tous Mobiles Sérénité|Contrat n°740 007 883 0|Type de dallalio|Vol|Y a-t-il des blessés ?|Non|Date du sinistre"));
        home = sendAndGoHome(summary);
        // The backend stores the user's declarations, and the last one sent must carry
        // type_demande 'Vol'.
        JsonArray sent = backend.findUser("12345678901").getAsJsonObject("declarations").getAsJsonArray("declarations");
        assertEquals("Vol", sent.get(sent.size() - 1).getAsJsonObject().get("type_demande").getAsString());

        // the phone turns with the kinds of damage shown: they come back
        tap(openTile(home, "Assurance tous mobiles", UniversesActivity.class), R.id.layout_gradient_button_ll);
        form = startedActivity(DeclaFormActivity.class);
        tap(form, R.id.act_decla_form_actv_accident);
        // The form is rebuilt while the picker is still shown; the fragment manager restores the
        // picker under the same tag with its options.
        form = recreated(form);
        String choices = texts(form.getSupportFragmentManager().findFragmentByTag("accident_picker").requireView());
        assertTrue(choices, choices.contains(form.getString(R.string.dialog_decla_dallalio_picker_02)));
    }
}
