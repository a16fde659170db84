/*
 * Tests the health universe's contacts tab with Robolectric. openContacts prepares a device that
 * can call, fixes the date and time the app reads, logs in and opens the tab. callFromDialog then
 * confirms the call dialog and returns the intent that was launched. The first test confirms a
 * call to each of the two numbers. The second test picks a date on which the managers' call icon
 * shows only their opening hours and starts nothing.
 */
package universe.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** The health contacts tab: the health managers' line within its hours, the assistance line. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest extends AppTest {

    /** Logs in on [date] at [time], a device that can call, and opens the health universe's contacts tab. */
    static UniversesActivity openContacts(String date, String time) throws Exception {
        // Telephony is switched on before login, so every screen opened afterwards is built on a
        // device that reports it can place calls.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // The date and time are stored in AppPreferences before the tab opens, so the managers'
        // opening hours are checked against these values; the two tests differ only in the date
        // passed here.
        AppPreferences.getInstance().setSettingDate(date);
        AppPreferences.getInstance().setSettingHours(time);
        UniversesActivity health = openTile(LoginActivityTest.logIn(), "santé", UniversesActivity.class);
        health.findViewById(R.id.contacts_sante).performClick();
        // settle lets the work posted by the click run before the caller looks up views or
        // dialogs.
        StartApp.settle();
        return health;
    }

    /**
     * Precondition: a dialog must be showing. button1 is its positive button, which is expected to
     * launch the call. The result is null when nothing was started.
     */
    static Intent callFromDialog(UniversesActivity health) throws Exception {
        StartApp.showingDialog().findViewById(android.R.id.button1).performClick();
        StartApp.settle();
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // call sees only the activities started since the previous one.
        return shadowOf(health).getNextStartedActivity();
    }

    @Test
    public void theManagersAndTheAssistanceAreCalledOnTheirNumbers() throws Exception {
        UniversesActivity health = openContacts("15/12/2026", "10:00");
        String texts = texts(health);
        // The "|" in the expected string ties the title to the text that follows it in texts(...),
        // not just to any text somewhere on the screen.
        assertTrue(texts, texts.contains("Joindre un gestionnaire santé|Vos gestionnaires santé répondent"));
        assertTrue(texts, texts.contains("Contacter l'assistance"));

        health.findViewById(R.id.ic_gestionnaire_call).performClick();
        StartApp.settle();
        // The dialog shows the bare number, and the launched intent carries the same number as a
        // tel: URI.
        assertEquals("0969320300", ((TextView) StartApp.showingDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("tel:0969320300", callFromDialog(health).getDataString());

        health.findViewById(R.id.ic_assistance_call).performClick();
        StartApp.settle();
        assertEquals("0800000301", ((TextView) StartApp.showingDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("tel:0800000301", callFromDialog(health).getDataString());
    }

    @Test
    public void outsideTheManagersHoursOnlyTheirHoursAreGiven() throws Exception {
        UniversesActivity health = openContacts("13/12/2026", "10:00");
        health.findViewById(R.id.ic_gestionnaire_call).performClick();
        StartApp.settle();
        String texts = texts(health);
        // On 13/12/2026 at 10:00 the call icon shows the closed message with the hours and no
        // dialog with a number. The next assertion checks that no activity was started.
        assertTrue(texts, texts.contains("Joindre un gestionnaire santé|" + health.getString(R.string.popup_call_univers_msg_close)));
        assertEquals(null, shadowOf(health).getNextStartedActivity());
    }
}
