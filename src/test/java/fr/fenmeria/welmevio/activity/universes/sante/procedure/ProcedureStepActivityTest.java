/*
 * Robolectric tests of the health procedures: sending a quote and asking for a refund.
 * startProcedure opens the wanted procedure from the health steps tab. device() sets up the
 * permission, the chooser and the MIME types that the document step relies on, so it must run
 * before any file is picked. pickFile and openPicker act as the picker and the camera by answering
 * the intent the step started for a result. send submits the request and returns the last health
 * request stored in the backend data. The fixed screen qualifiers apply to every test.
 */
package fr.fenmeria.welmevio.activity.universes.sante.procedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragmentTest;
import fr.fenmeria.welmevio.activity.universes.sante.procedure.monitoring.MonitoringActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import start.StartApp;

/** Sending a quote and asking for a refund: the type, two documents from the device's picker and camera, the sending, the tracking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ProcedureStepActivityTest extends AppTest {

    /** Opens the health steps tab and taps its option [option], which starts the procedure. */
    private static ProcedureStepActivity startProcedure(String option) throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        health.findViewById(R.id.steps_sante).performClick();
        StartApp.settle();
        RecyclerView options = health.findViewById(R.id.nav_recycler);
        // Each option row's texts are joined with no separator and compared to the label; the loop
        // does not stop at a match.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = options.findViewHolderForAdapterPosition(i);
            if (String.join("", shownTexts(row.itemView)).equals(option)) {
                row.itemView.findViewById(R.id.option).performClick();
            }
        }
        StartApp.settle();
        // Tapping the option starts the procedure in its own activity.
        return startedActivity(ProcedureStepActivity.class);
    }

    /** The device: camera allowed, a chooser, and the MIME types of the files it holds. */
    private static void device() throws Exception {
        // Granting the camera permission up front keeps the photo path from asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The system chooser component and an ACTION_CHOOSER filter are registered so a chooser
        // intent resolves in Robolectric's package manager.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, choose);
        // These extension-to-MIME mappings let a file's type be resolved from its name, which the
        // format check below depends on.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
    }

    /** Taps "take a photo" and returns the chooser the app started for its result. */
    private static ShadowActivity.IntentForResult openPicker(ProcedureStepActivity step) throws Exception {
        step.findViewById(R.id.take_photo_layout).performClick();
        StartApp.settle();
        // getNextStartedActivityForResult removes the intent it returns, so each call sees the
        // next one started.
        return shadowOf(step).getNextStartedActivityForResult();
    }

    /** The file picker hands back a file of the device named [name] of [size] bytes. */
    private static void pickFile(ProcedureStepActivity step, String name, long size) throws Exception {
        ShadowActivity.IntentForResult picker = openPicker(step);
        // The file goes in the app's external pictures folder, which the FileProvider authority
        // below exposes as a content URI.
        File file = new File(step.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (RandomAccessFile content = new RandomAccessFile(file, "rw")) {
            // The content begins with a PDF header whatever the name, and setLength pads it with
            // zeros to the wanted size; for example, "notes.txt" at 100 bytes is refused only for
            // its type.
            content.write(("%PDF-1.4 " + name).getBytes(StandardCharsets.ISO_8859_1));
            content.setLength(size);
        }
        Uri uri = FileProvider.getUriForFile(step, "com.example.welmevio", file);
        // A picker returns RESULT_OK with the chosen file's URI as its data.
        shadowOf(step).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        StartApp.settle();
    }

    @Test
    public void dentalQuoteWithAScanAndAPhotoIsSentAndTracked() throws Exception {
        device();
        ProcedureStepActivity step = startProcedure("Envoyer un devis");
        step.findViewById(R.id.begin_btn).performClick();
        StartApp.settle();
        // Beginning before a quote type is chosen shows the selection error and keeps the step.
        assertTrue(texts(step), texts(step).contains(step.getString(R.string.sante_quote_type_select_error)));
        step.findViewById(R.id.quote_type_dental).performClick();
        StartApp.settle();
        step.findViewById(R.id.begin_btn).performClick();
        StartApp.settle();

        pickFile(step, "notes.txt", 100);
        assertTrue(texts(step), texts(step).contains("Ce format de fichier n'est pas accepté."));
        // 9 × 1024 × 1024 = 9,437,184 bytes, which the step rejects as too large.
        pickFile(step, "radio.pdf", 9 * 1024 * 1024);
        assertTrue(texts(step), texts(step).contains("Les documents dépassent la taille maximale autorisée."));
        pickFile(step, "devis.pdf", 2048);
        // The second opening is answered as the camera: the app has already created an IMG_ file
        // in the pictures folder, so the test writes 4096 bytes into it as the photo.
        ShadowActivity.IntentForResult camera = openPicker(step);
        // A single IMG_ file is expected, since photos[0] is taken as the one the camera would
        // fill.
        File[] photos = step.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.startsWith("IMG_"));
        Files.write(photos[0].toPath(), new byte[4096]);
        // With the photo saved to the prepared file, the camera returns RESULT_OK without data.
        shadowOf(step).receiveResult(camera.intent, Activity.RESULT_OK, null);
        StartApp.settle();
        assertTrue(texts(step), texts(step).contains("devis.pdf") && texts(step).contains(photos[0].getName()));

        JsonObject sent = send(step);
        assertEquals("Devis dentaire", sent.get("Objet").getAsString());
        // The documents are sent in the order they were added: the picked PDF, then the photo.
        assertEquals("[\"devis.pdf\",\"" + photos[0].getName() + "\"]", sent.get("documents").toString());

        // Finishing leads to the tracking screen, where the new dental quote shows.
        step.findViewById(R.id.finish_btn).performClick();
        MonitoringActivity tracking = startedActivity(MonitoringActivity.class);
        assertTrue(texts(tracking), texts(tracking).contains("Devis dentaire"));
    }

    /** Continues, sends, checks the result page and returns the request the stand-in received. */
    private JsonObject send(ProcedureStepActivity step) throws Exception {
        // Continue leads to the summary, and send submits; the result title appears only after a
        // send that succeeded.
        step.findViewById(R.id.continue_btn).performClick();
        StartApp.settle();
        step.findViewById(R.id.send_btn).performClick();
        StartApp.settle();
        assertTrue(texts(step), texts(step).contains(step.getString(R.string.sante_proceeding_step_result_title)));
        // Requests are appended to this user's demandesSante array, so the last element is the one
        // just sent.
        JsonArray requests = backend.findUser("12345678901").getAsJsonArray("demandesSante");
        return requests.get(requests.size() - 1).getAsJsonObject();
    }

    @Test
    public void refundRequestWithOneInvoiceIsSent() throws Exception {
        device();
        ProcedureStepActivity step = startProcedure("Demander un remboursement");
        assertTrue(texts(step), texts(step).contains(step.getString(R.string.sante_refund_step_title)));
        // "Cliquez ici" opens the example page, whose picture ships with the app
        TextView noCare = step.findViewById(R.id.no_care_tv);
        android.text.Spanned example = (android.text.Spanned) noCare.getText();
        android.text.style.ClickableSpan[] links = example.getSpans(0, example.length(), android.text.style.ClickableSpan.class);
        links[links.length - 1].onClick(noCare);
        StartApp.settle();
        // The example page's arguments name its picture asset; open throws if that asset does not
        // ship with the app, and the stream is closed at once.
        android.os.Bundle page = step.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getArguments();
        step.getAssets().open(page.getString("RefundDocumentFragment.KEY_ARG_DOCUMENT_ASSET_NAME")).close();
        // Back pops the example page, and the step's begin button shows again.
        step.onBackPressed();
        StartApp.settle();
        step.findViewById(R.id.begin_btn).performClick();
        StartApp.settle();
        pickFile(step, "facture.pdf", 4096);
        JsonObject sent = send(step);
        assertEquals("Demande de remboursement", sent.get("Objet").getAsString());
        assertEquals("[\"facture.pdf\"]", sent.get("documents").toString());
    }

    @Test
    public void quoteScreenLinkOpensThePartnerSiteWithItsToken() throws Exception {
        ProcedureStepActivity step = startProcedure("Envoyer un devis");
        TextView link = step.findViewById(R.id.quote_humanis_tv);
        android.text.Spanned text = (android.text.Spanned) link.getText();
        // The first ClickableSpan of the quote text is the link to the partner site.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        StartApp.settle();

        // The page POSTs the token to the address; the host's WebView loads nothing, so the page's arguments are checked.
        android.os.Bundle page = step.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getArguments();
        assertEquals("https://partenaire-sante.insurer.example/?ReturnUrl=https://partenaire-sante.insurer.example/messagerie/nous-ecrire",
                page.getString("HUMANIS_URL_TO_CALL"));
        // The token posted to the site begins with a prefix and the user's identifier.
        assertTrue(page.getString("TOKEN_TO_POST"), page.getString("TOKEN_TO_POST").startsWith("PS-12345678901-"));
        // isShown also requires each ancestor to be visible, so the web view is really on screen.
        assertTrue(step.findViewById(R.id.sso_esesame_webview).isShown());
    }
}
