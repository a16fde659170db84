package app.valnorex;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;

import app.dalbevia.DalbeviaFragmentTest;
import map.TalveZoMapFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hospital stay: the partner's site after the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class ValnorexFragmentTest extends AppTest {

    @Test
    public void preparingTheStayOpensThePartnersSiteAfterTheLoadingDialog() throws Exception {
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Préparer mon hospitalisation");
        DalbeviaFragmentTest.opensTheSiteAfterTheCountdown(health, R.id.valnorex_prepare_btn, "https://hospitalisation.insurer.example/preparer-mon-sejour");
    }
}
