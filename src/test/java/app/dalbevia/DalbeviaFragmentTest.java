/*
 * Robolectric tests of the tele-consultation option. A helper taps a button and checks that a
 * redirection dialog shows and that nothing starts until the main looper has advanced three
 * seconds. It then checks that a view intent opens the given site. The second test declares
 * telephony, opens the doctor menu, picks the overseas row, confirms the dialog and expects a dial
 * intent.
 */
package app.dalbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;

import java.time.Duration;
import java.util.ArrayList;

import map.TalveZoMapFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** Tele-consultation: the provider's site after the countdown, or a doctor's number to call. */
@RunWith(RobolectricTestRunner.class)
public class DalbeviaFragmentTest extends AppTest {

    /** Taps [button]: the redirection dialog shows, and once its countdown of 3 s ends the site [url] opens. */
    public static void opensTheSiteAfterTheCountdown(UniversesActivity health, int button, String url) throws Exception {
        health.findViewById(button).performClick();
        StartApp.settle();
        String texts = texts(health);
        assertTrue(texts, texts.contains("Vous allez être redirigé vers le site de notre partenaire."));
        // No activity has started yet, which proves the site does not open before the countdown
        // ends.
        assertNull(shadowOf(health).getNextStartedActivity());

        // Advances the main looper's clock by three seconds, so delayed posts due within that time
        // run; settling then runs the work they queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StartApp.settle();

        // getNextStartedActivity consumes the recorded start, and the earlier null shows that this
        // is the first one.
        Intent site = shadowOf(health).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(url, site.getDataString());
    }

    @Test
    public void aTeleconsultationOpensTheProvidersSiteOnceTheCountdownEnds() throws Exception {
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Consulter un médecin à distance");
        opensTheSiteAfterTheCountdown(health, R.id.realiser_dalbevia_iv, "https://teleconsultation.insurer.example/");
    }

    @Test
    public void talkingToADoctorOffersTheMainlandAndOverseasNumbers() throws Exception {
        // Set before the option opens, so every check from then on sees a device that reports
        // telephony.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Consulter un médecin à distance");
        health.findViewById(R.id.echanger_medecin_iv).performClick();
        StartApp.settle();
        RecyclerView numbers = health.findViewById(R.id.menu_dalbevia_rv);
        String menu = String.join("|", shownTexts(numbers));
        // Exact equality: the header and the two call entries in this order, and nothing else.
        assertEquals("Consulter un médecin à distance|Appeler depuis la France métropolitaine|Appeler depuis les DROM", menu);

        ArrayList<View> overseas = new ArrayList<>();
        // The row is found by its text, so a change in the row order does not change which entry
        // is tapped.
        numbers.findViewsWithText(overseas, "Appeler depuis les DROM", View.FIND_VIEWS_WITH_TEXT);
        overseas.get(0).performClick();
        StartApp.settle();
        // button1 is the dialog's positive button; the dial intent is expected only after this
        // confirmation.
        StartApp.showingDialog().findViewById(android.R.id.button1).performClick();
        StartApp.settle();

        Intent dial = shadowOf(health).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Expects the number of the overseas entry as a tel: URI; a dial intent opens the dialer
        // without placing the call.
        assertEquals("tel:0900000002", dial.getDataString());
    }
}
