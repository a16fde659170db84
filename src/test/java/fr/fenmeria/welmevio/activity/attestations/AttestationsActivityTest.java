/*
 * Drives the attestations screen under Robolectric. A logged-in home screen is searched row by row
 * for the attestations entry, that row is tapped, and the list on the screen it starts is read row
 * by row. The first test taps one attestation and reads the PDF written under the files directory.
 * It then checks the viewer's title and shares, prints and closes the viewer in that order,
 * because each step works on the viewer and file the step before left. Printing relies on the
 * PrintService shadow, which keeps the adapter in a static field the test later writes through.
 * The second test stops the backend after login, so only the list request fails and its error
 * dialog appears.
 */
package fr.fenmeria.welmevio.activity.attestations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import start.StartApp;

/** The attestations of the user's contracts, from the home row: list, PDF view, share, print. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AttestationsActivityTest.PrintService.class)
public class AttestationsActivityTest extends AppTest {

    /** The device's print service: keeps the document handed to it. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * Static, so the test can reach the adapter after clicking the print menu item. It holds
         * the last adapter printed and nothing here resets it between tests.
         */
        static PrintDocumentAdapter document;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            // No print job is created; the captured adapter is all the test uses afterwards, so
            // returning null is enough here.
            document = adapter;
            return null;
        }
    }

    /** Taps the home row "Mes attestations" and returns the screen that it opens. */
    private static AttestationsActivity openAttestations(HomeActivity home) throws Exception {
        // A RecyclerView only has view holders for laid-out rows, so each position is scrolled to
        // and the main looper idled before its holder is read. Otherwise
        // findViewHolderForAdapterPosition could return null for rows off screen.
        RecyclerView rows = home.findViewById(R.id.act_home_rv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // A row is recognised by holding the attestations option view, not by its text.
            if (row.findViewById(R.id.act_home_univers_options_attestations) != null) {
                row.performClick();
                // settle lets the click's work finish, so the started activity exists when it is
                // fetched.
                StartApp.settle();
                return startedActivity(AttestationsActivity.class);
            }
        }
        // Reached when no row holds that view, for example when the home list is empty.
        throw new AssertionError("no attestations row");
    }

    /** The texts of every row of the list, scrolled into view one after the other. */
    private static List<String> rows(AttestationsActivity attestations) {
        // Same scroll-then-idle pattern as openAttestations, so that every row, visible or not,
        // gets a view holder to read.
        RecyclerView list = attestations.findViewById(R.id.contractRC);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            texts.add(text(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return texts;
    }

    /**
     * Concatenates depth first, with no separator, the text of every TextView under the view. For
     * example, a layout holding TextViews "Contrat" and " n°1" yields "Contrat n°1".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof check sits in the loop condition, so a view that is neither a TextView
        // nor a ViewGroup ends at once with an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void anAttestationIsDownloadedShownSharedPrintedThenDeleted() throws Exception {
        AttestationsActivity attestations = openAttestations(LoginActivityTest.logIn());
        // Ten rows. Each contract gives a header, a description, a contract number, then its
        // attestations, so position 8 is the home insurance attestation tapped below.
        assertEquals(List.of("AUTO", "Renault, Clio, AB-123-CD", "Contrat n°AUT -00 01", "Carte internationale d'assurance", "Relevé d'informations",
                "HABITATION", "Maison 5 pièces, 59000 Lille", "Contrat n°HAB -00 02", "Attestation d'assurance habitation", "Attestation de responsabilité civile"),
                rows(attestations));
        RecyclerView list = attestations.findViewById(R.id.contractRC);
        // The click goes to the name view inside the row, which downloads the attestation and
        // opens the viewer.
        list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.attestationName).performClick();
        StartApp.settle();

        // The file name follows the attestation's identifier; the same file is later checked to be
        // gone once the viewer closes.
        File pdf = new File(attestations.getFilesDir(), "attestations/attestation_ATS-HAB-MRH.pdf");
        // Decoded as windows-1252 so the accented characters in the PDF's text strings match the
        // Java literals. Parentheses inside PDF strings are backslash-escaped, hence the doubled
        // backslashes in the expected texts.
        String document = new String(Files.readAllBytes(pdf.toPath()), Charset.forName("windows-1252"));
        assertTrue(document, document.startsWith("%PDF-1.4") && document.contains("(Attestation d'assurance habitation) Tj"));
        assertTrue(document, document.contains("(Contrat n° HAB-0002 - Multirisque Habitation \\(produit MR\\)) Tj"));
        assertTrue(document, document.contains("(Période de validité : du 15/06/2026 au 14/06/2027) Tj"));
        assertTrue(document, document.contains("(Assuré : Claire Martin, né\\(e\\) le 12/04/1985) Tj") && document.contains("(Assuré : Hugo Martin, né\\(e\\) le 30/09/1983) Tj"));
        assertTrue(document, document.contains("(Souscripteur : MME Claire Martin) Tj"));
        PdfViewerActivity viewer = startedActivity(PdfViewerActivity.class);
        assertEquals("Attestation", ((TextView) viewer.findViewById(R.id.layout_toolbar_title)).getText().toString());

        // A fake mail activity accepting ACTION_SEND of application/pdf, registered so the share
        // intent has an activity to resolve to.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_SEND);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(viewer.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(viewer.getPackageManager()).addIntentFilterForActivity(mail, pdfs);
        shadowOf(viewer).clickMenuItem(R.id.menu_share);
        // The share intent is read from the application's started activities. Its stream is a
        // content URI under the app's authority rather than the file path.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("content://fr.credit_agricole.fenmeria.welmevio/attestations/attestation_ATS-HAB-MRH.pdf"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        shadowOf(viewer).clickMenuItem(R.id.menu_print);
        File printed = new File(viewer.getCacheDir(), "printed.pdf");
        // A writable descriptor on a cache file plays the printer. onWrite copies the document
        // into it, and its bytes must equal the downloaded PDF exactly.
        try (ParcelFileDescriptor printer = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            // The empty callback takes the write result without acting on it; the byte comparison
            // below is the real check.
            PrintService.document.onWrite(new PageRange[] {PageRange.ALL_PAGES}, printer, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() { });
        }
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(printed.toPath()));

        // Tapping up must both delete the downloaded file and finish the viewer.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertFalse(pdf.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void attestationsThatCannotBeHadShowTheSynthesisErrorAndGoBack() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        // Stopping the backend after login keeps the login working and makes only the attestations
        // request fail.
        backend.stop();
        AttestationsActivity attestations = openAttestations(home);

        // The error text is looked for among all texts on screen, which include the showing
        // dialog.
        assertTrue(StartApp.screenTexts(attestations).contains(attestations.getString(R.string.error_on_synthese_attestation)));
        ((AlertDialog) StartApp.showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the error dialog must close the attestations screen.
        StartApp.settle();
        assertTrue(attestations.isFinishing());
    }
}
