package app.valnorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;

import java.time.Duration;

import map.TalveZoMapFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** Hospital stay: the preparation steps, then the partner's site after the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class ValnorexFragmentTest extends AppTest {

    @Test
    public void preparingTheStayOpensThePartnersSiteAfterTheLoadingDialog() throws Exception {
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Préparer mon hospitalisation");
        health.findViewById(R.id.valnorex_prepare_btn).performClick();
        StartApp.settle();
        String texts = String.join("|", StartApp.screenTexts(health));
        assertTrue(texts, texts.contains("Vous allez être redirigé vers le site de notre partenaire."));
        assertNull(shadowOf(health).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StartApp.settle();

        Intent site = shadowOf(health).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://hospitalisation.insurer.example/preparer-mon-sejour", site.getDataString());
    }
}
