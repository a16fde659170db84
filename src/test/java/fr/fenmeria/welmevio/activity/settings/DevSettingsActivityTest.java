/*
 * Tests check the hidden route to the developer settings from the login screen's app name.
 * tapAppName stores a region code and name so login does not ask for one first. It can swap the
 * login's resources so that app_variant reads "dev", and then taps the app name with a settle
 * after each tap. The dev test selects PREPROD, checks the auth URL it fills in, sets a date and
 * time, and validates. It then checks the stored URL and the date ReimbursementUtils reports. The
 * prod test drains every started intent and asserts none targets DevSettingsActivity.
 */
package fr.fenmeria.welmevio.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** Developer settings: opened by five taps on the login screen's app name in the dev variant only. */
@RunWith(RobolectricTestRunner.class)
public class DevSettingsActivityTest extends AppTest {

    /** Plays a dev build: the login screen reads its app_variant string as "dev" (this build is the prod variant). */
    private static void asDevVariant(LoginActivity login) throws Exception {
        Resources resources = login.getResources();
        // The private mResources field of AppCompatActivity is overwritten by reflection with a
        // Resources subclass built on the same assets, display metrics and configuration.
        Field appCompatResources = AppCompatActivity.class.getDeclaredField("mResources");
        appCompatResources.setAccessible(true);
        appCompatResources.set(login, new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public String getString(int id) {
                // Only getString(int) for app_variant is overridden; every other id, and every
                // other accessor, behaves as before.
                return id == R.string.app_variant ? "dev" : super.getString(id);
            }
        });
    }

    /** Opens login with a region chosen (else it asks for one first) and taps its app name [times] times. */
    private static LoginActivity tapAppName(int times, boolean devVariant) throws Exception {
        // A stored region code and name keep login from asking for a region before the app name
        // can be tapped.
        AppPreferences.getInstance().setCrCode("101");
        AppPreferences.getInstance().setCrName("Région Nord");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (devVariant) {
            // The swap happens after setup, so it reaches only reads made later; the test relies
            // on the variant being read when the name is tapped.
            asDevVariant(login);
        }
        for (int i = 0; i < times; i++) {
            login.findViewById(R.id.act_login_app_name).performClick();
            // Settling after each tap runs that click's work before the next tap, so the count of
            // five is seen in order.
            StartApp.settle();
        }
        return login;
    }

    @Test
    public void devVariantOpensItAndSavesTheEnvironmentAndTheDate() throws Exception {
        tapAppName(5, true);
        DevSettingsActivity settings = startedActivity(DevSettingsActivity.class);

        Spinner environments = settings.findViewById(R.id.act_conf_env_spinner);
        // Each entry is compared with "PREPROD", and setSelection is called on the matching
        // position.
        for (int i = 0; i < environments.getCount(); i++) {
            if ("PREPROD".equals(environments.getItemAtPosition(i))) {
                environments.setSelection(i);
            }
        }
        // Settling lets the selection handler fill the URL fields for the chosen environment.
        StartApp.settle();
        EditText url = settings.findViewById(R.id.act_conf_edit_ws_url_auth);
        assertEquals("https://authentnet.preprod.insurer.example/frontal-authent/", url.getText().toString());
        ((EditText) settings.findViewById(R.id.act_setting_date)).setText("15/06/2025");
        ((EditText) settings.findViewById(R.id.act_setting_hours)).setText("10:30");
        settings.findViewById(R.id.act_conf_butt_validate).performClick();

        assertTrue(settings.isFinishing());
        assertEquals("https://authentnet.preprod.insurer.example/frontal-authent/", AppPreferences.getInstance().getPckUrl());
        // The date "15/06/2025" and the time "10:30" must come back through this format as
        // "15/06/2025 10:30".
        assertEquals("15/06/2025 10:30", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE).format(ReimbursementUtils.getCurrentDate(Locale.FRANCE)));
    }

    @Test
    public void prodVariantIgnoresTheTaps() throws Exception {
        // Six taps, one more than the dev route needs, show that extra taps in prod still open
        // nothing.
        LoginActivity login = tapAppName(6, false);
        Intent started;
        // getNextStartedActivity returns null once the queue is empty, so the loop checks every
        // intent the taps started.
        while ((started = shadowOf(login).getNextStartedActivity()) != null) {
            assertNotEquals(DevSettingsActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
