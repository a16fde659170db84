/*
 * Checks where the declare tab's event tiles and button lead. Each test opens a hub on a logged-in
 * session, taps a tile with tapEvent or tap, and checks the intent's target screen and extras. The
 * car accident tile reads the session's home model when it is tapped, so one hub can reach two
 * different screens. A breakdown declared from a contract carries that contract's vehicle and
 * holder data.
 */
package sinister.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.openHub;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.tap;

import android.content.Intent;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.auto2roues.EvenementAutoActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.contract.ContractUniverseFragmentTest;
import fr.fenmeria.welmevio.esesame.SsoEsesameActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameContext;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The declare tab of a hub: each event tile leads where the code routes it (the screens themselves are the declaration's). */
@RunWith(RobolectricTestRunner.class)
public class SinisterChoiceFragmentTest extends AppTest {

    /**
     * Taps the declare tab, then the tile, and returns the intent the tile's click started.
     */
    static Intent tapEvent(BottomNavigationUniverseActivity hub, int tile) throws Exception {
        tap(hub.findViewById(R.id.tab_declare_btn));
        return tap(hub.findViewById(tile));
    }

    @Test
    public void homeTileOpensTheFormOnTheUniversesContract() throws Exception {
        Intent form = tapEvent(openHub(LoginActivityTest.logIn(), "habitation", 0), R.id.habitation_eaux_tile);

        assertEquals(DeclaFormActivity.class.getName(), form.getComponent().getClassName());
        // The form is given the home contract's number and the event type for water damage as
        // extras.
        assertEquals("HAB-0002", form.getStringExtra("argContractNumber"));
        assertEquals(ClaimEventType.EVENT_HABITATION_DDE, form.getSerializableExtra("argTypeEvenement"));
    }

    @Test
    public void carAccidentGoesToTheWebSelfCareOnlyWhenTheHomeModelOpensIt() throws Exception {
        BottomNavigationUniverseActivity hub = openHub(LoginActivityTest.logIn(), "auto", 0);
        // The flag is set on the session's home model after the hub is open, so the tile reads it
        // when tapped.
        SessionManager.getInstance().getHomeModel().setIndicateurOuvertureWebviewSelfcare(false);
        Intent native_ = tapEvent(hub, R.id.auto_accident_tile);
        assertEquals(EvenementAutoActivity.class.getName(), native_.getComponent().getClassName());
        assertEquals(ClaimEventType.EVENT_AUTO_ACCIDENT, native_.getSerializableExtra("argTypeEvenement"));

        SessionManager.getInstance().getHomeModel().setIndicateurOuvertureWebviewSelfcare(true);
        // The declare tab is still showing from the first tap, so the tile is tapped directly.
        Intent web = tap(hub.findViewById(R.id.auto_accident_tile));
        assertEquals(SsoEsesameActivity.class.getName(), web.getComponent().getClassName());
        // The context extra must equal the SelfcareNonAuto INSTANCE singleton.
        assertEquals(SsoEsesameContext.SelfcareNonAuto.INSTANCE, web.getExtras().get("SSO_CONTEXT"));
    }

    @Test
    public void breakdownDeclaredFromAContractOpensTheAssistanceWithItsVehicle() throws Exception {
        BottomNavigationUniverseActivity hub = openHub(LoginActivityTest.logIn(), "auto", R.id.navigation_contract);
        // Tapping the contract's declare tile first makes that contract, and its vehicle, the one
        // the breakdown is declared for.
        ContractUniverseFragmentTest.tapContractTile(hub, "AUT -00 01", R.id.contract_declare_tile);

        Intent assistance = tapEvent(hub, R.id.auto_panne_tile);
        assertEquals(EvenementAutoActivity.class.getName(), assistance.getComponent().getClassName());
        // Plate, last name and phone come from the chosen auto contract.
        assertEquals("AB-123-CD", assistance.getStringExtra("ARG_PANNE_PLATE"));
        assertEquals("Martin", assistance.getStringExtra("ARG_PANNE_LAST_NAME"));
        assertEquals("0601020304", assistance.getStringExtra("ARG_PANNE_PHONE"));
    }

    @Test
    public void accidentOfLifeDeclareButtonOpensTheFormOnItsContract() throws Exception {
        BottomNavigationUniverseActivity hub = openHub(LoginActivityTest.logIn(), "accidents de la vie", R.id.navigation_sinister);
        // The accident-of-life hub opens on its claims tab, which shows its info text.
        assertTrue(StartApp.screenTexts(hub).contains(hub.getString(R.string.act_universes_infos_accidents)));

        // This universe has its own declare button rather than tiles, and it opens the form on its
        // GAV contract.
        Intent form = tap(hub.findViewById(R.id.layout_gradient_btn));
        assertEquals(DeclaFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("GAV-0004", form.getStringExtra("argContractNumber"));
        assertEquals(ClaimEventType.EVENT_GAV, form.getSerializableExtra("argTypeEvenement"));
    }
}
