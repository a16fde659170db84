/*
 * Opens the login screen with a region stored and no user logged in, then taps its emergency
 * button. It checks that the emergency screen lists the numbers, and that the police entry dials
 * 17 once onAPhone has made the device a phone, the started intent being read through started
 * after settling.
 */
package fr.fenmeria.welmevio.activity.comm;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.onAPhone;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The emergency numbers of the login screen, before any login. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest extends AppTest {

    @Test
    public void loginScreensEmergencyButtonListsAndDialsTheNumbers() throws Exception {
        // The same region LoginActivityTest stores before building the login screen.
        AppPreferences.getInstance().setCrCode("101");
        AppPreferences.getInstance().setCrName("Région Nord");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartApp.settle();
        login.findViewById(R.id.act_login_bt_num).performClick();
        EmergencyActivity emergency = startedActivity(EmergencyActivity.class);
        assertTrue(texts(emergency), texts(emergency).contains("Numéros d'urgence|"));
        assertTrue(texts(emergency), texts(emergency).contains("SAMU|15|Police secours|17"));

        // Made a phone before the tap, so the police button starts a tel: intent.
        onAPhone();
        emergency.findViewById(R.id.item_num_urg_call_police).performClick();
        StartApp.settle();
        assertEquals("tel:17", started().getDataString());
    }
}
