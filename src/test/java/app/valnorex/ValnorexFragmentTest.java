/*
 * Opens the hospital-stay option and expands the "before" section by its title. It checks that the
 * section's title, subtitle and list show, then passes the prepare button and the partner's
 * address to a shared helper that checks the site opens after the countdown.
 */
package app.valnorex;

import static org.junit.Assert.assertTrue;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;

import app.dalbevia.DalbeviaFragmentTest;
import map.TalveZoMapFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** Hospital stay: the sections before, during and after it; the partner's site after the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class ValnorexFragmentTest extends AppTest {

    @Test
    public void preparingTheStayOpensThePartnersSiteAfterTheLoadingDialog() throws Exception {
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Préparer mon hospitalisation");
        health.findViewById(R.id.avant_title).performClick();
        StartApp.settle();
        String before = texts(health);
        // texts ends each text with "|", so the title plus "|" must match a whole text view and
        // not just the start of a longer one.
        assertTrue(before, before.contains(health.getString(R.string.valnorex_avant_title) + "|") && health.findViewById(R.id.avant_sub_title).isShown());
        assertTrue(health.findViewById(R.id.recyclerView_avant).isShown());
        DalbeviaFragmentTest.opensTheSiteAfterTheCountdown(health, R.id.valnorex_prepare_btn, "https://hospitalisation.insurer.example/preparer-mon-sejour");
    }
}
