/*
 * Robolectric tests of the tracking screen for health requests, opened from the health menu's
 * tracking entry. openTracking returns the started MonitoringActivity once the menu item has been
 * picked and the work has settled. The first test checks the sections by status, then applies a
 * filter: a start date from the date picker and the ongoing status turned off. The second test
 * replaces the user's requests with a string, so the load fails and the error text shows.
 */
package fr.fenmeria.welmevio.activity.universes.sante.procedure.monitoring;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** The tracking of the health requests: the lists by status, filtered by date range and status; the error state. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringActivityTest extends AppTest {

    private static MonitoringActivity openTracking() throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        // The menu item is chosen by its label, and the tracking opens as a separate activity.
        health.onMenuItemSelected("Suivi des démarches");
        StartApp.settle();
        return startedActivity(MonitoringActivity.class);
    }

    @Test
    public void requestsAreListedByStatusAndFilteredByDateRangeAndStatus() throws Exception {
        MonitoringActivity tracking = openTracking();
        String texts = texts(tracking);
        // The regular expression escapes the "|" separators; it requires the ongoing section, with
        // the refund request dated 05/11/2026, before the processed section, in which the optical
        // quote comes before the dental one.
        assertTrue(texts, texts.matches(".*En cours\\|Demande de remboursement\\|.*05/11/2026.*Traitées\\|.*Devis optique.*Devis dentaire.*"));

        tracking.findViewById(R.id.filter_btn).performClick();
        StartApp.settle();
        tracking.findViewById(R.id.filter_start_date_layout).performClick();
        // The filter's start-date tap opens a DatePickerDialog, read back as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ((ShadowDatePickerDialog) org.robolectric.shadow.api.Shadow.extract(picker)).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 2026, 5, 1);
        // Tapping the ongoing status turns that status off, which is why the ongoing refund
        // request is expected to be gone.
        tracking.findViewById(R.id.filter_status_on_going_layout).performClick();
        tracking.findViewById(R.id.apply_btn).performClick();
        StartApp.settle();

        texts = texts(tracking);
        assertTrue(texts, texts.contains("Devis optique"));
        // The dental quote is expected to be filed before the June start date, so the filter drops
        // it while it keeps the optical quote.
        assertFalse("filed before June 2026: " + texts, texts.contains("Devis dentaire"));
        assertFalse("ongoing left out: " + texts, texts.contains("Demande de remboursement"));
    }

    @Test
    public void trackingThatCannotLoadSaysSo() throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        // The user's demandesSante becomes a plain string rather than a list, so the tracking
        // cannot be loaded.
        backend.findUser("12345678901").addProperty("demandesSante", "indisponible");
        health.onMenuItemSelected("Suivi des démarches");
        StartApp.settle();
        MonitoringActivity tracking = startedActivity(MonitoringActivity.class);

        assertTrue(StartApp.screenTexts(tracking).contains("Le suivi de vos démarches n'a pas pu être chargé. Veuillez réessayer plus tard."));
    }
}
