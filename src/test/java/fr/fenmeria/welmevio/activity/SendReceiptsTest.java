/*
 * Drives the proof-sending screen in four tests: two photos to the insurer from the Auto claim,
 * the document types offered by other universes, an empty send, and the expert route through the
 * timeline. addTwoPhotos picks a type by its label and feeds two JPEG files through the image
 * picker's result. sent taps send and requires the result screen to start. The photos are real
 * JPEG files written to the cache dir, because the screen decodes them with the native graphics.
 */
package fr.fenmeria.welmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.decla.SendResultActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.timeline.TimelineActivity;
import fr.fenmeria.welmevio.activity.timeline.TimelineActivityTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import start.StartApp;

/**
 * Sending proofs for a claim: to the insurer from the claims tab, to the expert from the timeline's
 * proofs tab. The photos are decoded and re-encoded by the platform's ImageDecoder, which runs on
 * the native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendReceiptsTest extends AppTest {

    /** Chooses the document type [type] and adds two photos, handed back by the device's picker. */
    private static void addTwoPhotos(SendReceipts send, String type) throws Exception {
        Spinner types = send.findViewById(R.id.send_receipts_doc_type);
        // Every entry equal to the label is selected, so the last match wins; with no match, the
        // selection stays where it was.
        for (int i = 0; i < types.getCount(); i++) {
            if (types.getItemAtPosition(i).equals(type)) {
                types.setSelection(i);
            }
        }
        // Settling lets the screen react to the new type before any photo is added.
        StartApp.settle();
        for (int photo = 1; photo <= 2; photo++) {
            // The list is looked up again on each pass, and the tap goes to the last child's
            // file_name.
            RecyclerView rows = send.findViewById(R.id.send_receipts_rv);
            rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.file_name).performClick();
            StartApp.settle();
            // Only the first pass answers a chooser dialog, with its item 0; the second pass
            // expects the picker to start directly.
            if (photo == 1) {
                ((ListView) ((androidx.appcompat.app.AlertDialog) StartApp.showingDialog()).getListView()).performItemClick(null, 0, 0);
            }
            // Taking the request consumes it, and receiveResult answers that same request with
            // RESULT_OK and the photo's file URI.
            Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
            assertEquals("image/*", picker.getType());
            // The two photos differ in name and colour: degats1.jpg is red and degats2.jpg is
            // blue.
            shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo("degats" + photo + ".jpg", photo == 1 ? Color.RED : Color.BLUE)));
            StartApp.settle();
        }
    }

    /**
     * Writes a 40×30 bitmap in one colour as a JPEG at quality 90 into the cache dir and returns
     * its file URI.
     */
    private static Uri photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Logs in and taps "Envoyer un document" on the Auto claim's row of the hub's claims tab. */
    private static SendReceipts sendForAutoClaim() throws Exception {
        // "auto" is matched against the home tile titles ignoring case.
        BottomNavigationUniverseActivity hub = openTile(LoginActivityTest.logIn(), "auto", BottomNavigationUniverseActivity.class);
        hub.findViewById(R.id.sinister_send_top_view).performClick();
        StartApp.settle();
        return startedActivity(SendReceipts.class);
    }

    /** Taps "Envoyer un document" on the first claim row of a universe and returns the screen it opens. */
    private static SendReceipts sendForFirstClaim(Activity universe) throws Exception {
        universe.findViewById(R.id.sendDocTopView).performClick();
        StartApp.settle();
        return startedActivity(SendReceipts.class);
    }

    /**
     * startedActivity fails unless the next started screen is SendResultActivity, so a refused
     * send makes this helper fail.
     */
    private static SendResultActivity sent(SendReceipts send) throws Exception {
        send.findViewById(R.id.send_receipts_send_btn).performClick();
        StartApp.settle();
        return startedActivity(SendResultActivity.class);
    }

    @Test
    public void twoPhotosSentToTheInsurerAreListedOnTheClaim() throws Exception {
        SendReceipts send = sendForAutoClaim();
        // The claims-tab route addresses the insurer.
        assertEquals("Destinataire : Votre assureur", ((TextView) send.findViewById(R.id.send_receipts_receiver)).getText().toString());
        addTwoPhotos(send, "Facture");
        SendResultActivity result = sent(send);

        String texts = texts(result);
        assertTrue(texts, texts.contains("Vos documents ont bien été envoyés|Vos justificatifs ont bien été transmis."));
        result.findViewById(R.id.act_send_result_bt_validate).performClick();
        StartApp.settle();
        // Validating the result screen reopens the hub, whose documents tab is then read.
        BottomNavigationUniverseActivity hub = startedActivity(BottomNavigationUniverseActivity.class);
        hub.findViewById(R.id.sinister_doc_tv).performClick();
        StartApp.settle();
        texts = texts(hub);
        assertTrue(texts, texts.contains("Documents reçus (3)"));
        // The claim's document line shows the chosen type and a two-page count, one page for each
        // photo.
        assertTrue(texts, texts.contains("Type : Facture|2 page(s)|"));
    }

    @Test
    public void legalAndMobileDeviceClaimsOfferTheirUniversesDocumentTypes() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        SendReceipts legal = sendForFirstClaim(openTile(home, "Protection juridique", UniversesActivity.class));
        Spinner types = legal.findViewById(R.id.send_receipts_doc_type);
        // The legal universe's list starts with its own first type, and "Jugement du tribunal" is
        // picked from the same spinner.
        assertEquals("Créance provisoire", types.getItemAtPosition(0));
        addTwoPhotos(legal, "Jugement du tribunal");
        String texts = texts(sent(legal));
        assertTrue(texts, texts.contains("Vos documents ont bien été envoyés"));

        SendReceipts mobile = sendForFirstClaim(openTile(home, "Assurance tous mobiles", UniversesActivity.class));
        types = mobile.findViewById(R.id.send_receipts_doc_type);
        // The mobile-devices universe offers exactly three types.
        assertEquals(3, types.getCount());
        assertEquals("Facture d'achat de l'appareil", types.getItemAtPosition(0));
    }

    @Test
    public void sendingWithNoDocumentShowsTheMessage() throws Exception {
        SendReceipts send = sendForAutoClaim();
        send.findViewById(R.id.send_receipts_send_btn).performClick();
        StartApp.settle();

        assertTrue(StartApp.screenTexts(send).contains("Ajoutez au moins un justificatif avant l'envoi."));
        // No screen is started when nothing was added; the message appears on the same screen
        // instead.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void proofsSentToTheExpertShowInTheProofsTab() throws Exception {
        TimelineActivityTest.tapHabitationClaim(R.id.sinister_send_top_view);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The timeline is built by hand from the intent, so the test holds its controller and can
        // stop and restart it.
        ActivityController<TimelineActivity> timeline = Robolectric.buildActivity(TimelineActivity.class, opened).setup();
        StartApp.settle();
        timeline.get().findViewById(R.id.sendDocTopView).performClick();
        StartApp.settle();
        AlertDialog receivers = (AlertDialog) StartApp.showingDialog();
        // Item 1 of the receiver list is the expert, and tapping it starts the sending screen.
        assertEquals("L'expert", receivers.getListView().getAdapter().getItem(1));
        receivers.getListView().performItemClick(null, 1, 1);
        // Pausing and stopping the timeline mimics the sending screen covering it, so that it can
        // be restarted afterwards.
        timeline.pause().stop();
        SendReceipts send = startedActivity(SendReceipts.class);
        assertEquals("Destinataire : L'expert", ((TextView) send.findViewById(R.id.send_receipts_receiver)).getText().toString());
        addTwoPhotos(send, "Devis de réparation");
        SendResultActivity result = sent(send);
        result.findViewById(R.id.act_send_result_bt_validate).performClick();
        StartApp.settle();

        // The result screen finishes with code 199 after validating.
        assertEquals(199, shadowOf(result).getResultCode());
        // After the restart, the proofs tab is expected to show today's date, the type and the
        // page count 2.
        timeline.restart().resume();
        StartApp.settle();
        String proofs = texts(timeline.get());
        // Today's date is formatted as dd/MM/yyyy, the same form the row uses.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(proofs, proofs.contains("Justificatifs|" + today + "|Devis de réparation|2|"));
    }
}
