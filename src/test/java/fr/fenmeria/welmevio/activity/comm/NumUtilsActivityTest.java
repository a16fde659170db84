/*
 * Tests the useful-numbers screen, opened from the home list after login, on its insurer,
 * emergency and hearing-impaired tabs. Insurer rows live in a RecyclerView, so row and rowButton
 * scroll to a position and idle the looper before reading its view; rowButton finds a row by a
 * text it contains. Without onAPhone, the call buttons show the number to dial from a phone and
 * start nothing. With it they start dial or SMS intents, read back with started.
 */
package fr.fenmeria.welmevio.activity.comm;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.onAPhone;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.pinClock;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.tapDialog;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.HelpHearingImparedActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** Useful numbers: the insurer's lines per universe, the emergency numbers, the hearing-impaired services. */
@RunWith(RobolectricTestRunner.class)
public class NumUtilsActivityTest extends AppTest {

    /** Logs in and taps the home's "Numéros utiles" row, which opens on the insurer tab. */
    static NumUtilsActivity openNumbers() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        RecyclerView rows = home.findViewById(R.id.act_home_rv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched by their text. Unlike openAttestations, no error is thrown here
            // when no row matches.
            if (withText(row, "Numéros utiles") != null) {
                row.performClick();
                // Stops at the first matching row so only one row is clicked.
                break;
            }
        }
        return startedActivity(NumUtilsActivity.class);
    }

    /** The insurer tab's row at [position], scrolled into view. */
    private static View row(NumUtilsActivity numbers, int position) {
        RecyclerView list = numbers.findViewById(R.id.fg_num_pac_recycler);
        // Scrolling then idling makes sure the row at that position has a view holder, even if it
        // started off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rowCount(NumUtilsActivity numbers) {
        return ((RecyclerView) numbers.findViewById(R.id.fg_num_pac_recycler)).getAdapter().getItemCount();
    }

    /** The button [id] of the insurer tab's row titled [universe]. */
    private static View rowButton(NumUtilsActivity numbers, String universe, int id) {
        for (int i = 0; i < rowCount(numbers); i++) {
            if (withText(row(numbers, i), universe) != null) {
                // row is called again, scrolling back to the same position before the button is
                // looked up.
                return row(numbers, i).findViewById(id);
            }
        }
        // Reached when no row contains the title.
        throw new AssertionError("no row " + universe);
    }

    @Test
    public void insurerTabListsEachUniversesLineAndCallsIt() throws Exception {
        NumUtilsActivity numbers = openNumbers();
        StringBuilder shown = new StringBuilder();
        // Collects every row's texts in order; the assertions expect the claim rows and then the
        // assistance rows.
        for (int i = 0; i < rowCount(numbers); i++) {
            shown.append(texts(row(numbers, i)));
        }
        String texts = shown.toString();
        assertTrue(texts, texts.contains("Déclarer un sinistre|Auto|Habitation|Accidents de la vie|Protection juridique|Assurance tous mobiles|Garantie locative|Responsabilité civile"));
        assertTrue(texts, texts.contains("Contacter l'assistance|Assistance depuis la France|Assistance depuis l'étranger|Assistance depuis les DROM"));

        onAPhone();
        // The clock is pinned before the call, so the outcome does not vary with when the test
        // runs.
        pinClock("14/12/2026", "12:00");
        rowButton(numbers, "Protection juridique", R.id.item_num_pac_call).performClick();
        StartApp.settle();
        assertTrue(texts(numbers), texts(numbers).contains("Joindre un juriste|Vous allez appeler un juriste (appel non surtaxé)."));
        // button1 is the dialog's positive button; confirming starts the dial intent.
        tapDialog(android.R.id.button1);
        assertEquals("tel:0969320101", started().getDataString());

        // The hours button opens that line's opening hours in a popup.
        rowButton(numbers, "Responsabilité civile", R.id.item_num_pac_hours).performClick();
        StartApp.settle();
        assertTrue(texts(numbers), texts(numbers).contains("Responsabilité civile|Lundi|08:00 - 20:00"));
    }

    @Test
    public void assistanceOverseasButtonShowsTheOverseasNumberWithoutAPhone() throws Exception {
        NumUtilsActivity numbers = openNumbers();
        // No onAPhone here, so the overseas button shows the number to dial instead of calling.
        rowButton(numbers, "Assistance depuis les DROM", R.id.item_num_pac_call_3).performClick();
        StartApp.settle();
        assertTrue(texts(numbers), texts(numbers).contains("Composez le 0590 48 12 12 (Antilles, Guyane, Réunion) depuis un téléphone."));
    }

    @Test
    public void emergencyTabShowsTheNumberWithoutAPhoneAndDialsWithOne() throws Exception {
        NumUtilsActivity numbers = openNumbers();
        numbers.findViewById(R.id.act_num_utils_onglet2).performClick();
        StartApp.settle();

        numbers.findViewById(R.id.item_num_urg_call_unique).performClick();
        StartApp.settle();
        // Without a phone nothing is started, and the number is shown in a message instead.
        assertNull(started());
        assertTrue(texts(numbers), texts(numbers).contains("Composez le 112  depuis un téléphone."));
        // The message is dismissed before the device is made a phone.
        tapDialog(android.R.id.button1);

        onAPhone();
        numbers.findViewById(R.id.item_num_urg_call_samu).performClick();
        StartApp.settle();
        Intent dial = started();
        // Emergency numbers use ACTION_DIAL, while the hearing-impaired emergency entry opens an
        // sms: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:15", dial.getDataString());
        numbers.findViewById(R.id.item_num_urg_call_malentendat).performClick();
        StartApp.settle();
        assertEquals("sms:114", started().getDataString());
    }

    @Test
    public void hearingImpairedTabOpensTheServicesOfTheUsersContractsAndTheirHelp() throws Exception {
        NumUtilsActivity numbers = openNumbers();
        numbers.findViewById(R.id.act_num_bt_hearing_impaired).performClick();
        StartApp.settle();
        assertTrue(texts(numbers), texts(numbers).contains("Protection juridique|Garantie locative|Assurance tous mobiles|Assistance"));

        numbers.findViewById(R.id.hearing_impaired_no_btn).performClick();
        StartApp.settle();
        // This button opens the mobile insurance service's web page.
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://acces-sourds.insurer.example/tous-mobiles", link.getDataString());

        // Tapping the description opens the help screen explaining the service.
        numbers.findViewById(R.id.hearing_impaired_description_tv).performClick();
        HelpHearingImparedActivity help = startedActivity(HelpHearingImparedActivity.class);
        assertTrue(texts(help), texts(help).contains("|Comment fonctionne le service ?|Ce service permet aux personnes sourdes"));
    }
}
