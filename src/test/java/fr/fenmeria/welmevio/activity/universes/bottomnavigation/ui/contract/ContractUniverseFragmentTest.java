/*
 * Tests the contracts tab of a hub. tapContractTile looks through the contract list rows for the
 * one showing a given number, expands it if needed, and taps one of its action tiles. It returns
 * the intent that tile started, or null. The tests check that the car contract's attestation tile
 * passes the number and universe to the attestations screen. They also check that its details tile
 * opens the web contract through SsoEsesameActivity, and that the home contract's details and
 * manage tiles start nothing and show an information dialog instead.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.openHub;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.tap;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.attestations.AttestationsActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameContext;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The contracts tab of a hub: the universe's contracts and, on each, details, attestation and management. */
@RunWith(RobolectricTestRunner.class)
public class ContractUniverseFragmentTest extends AppTest {

    /** Taps the action [tile] of the contract [number] (as shown, e.g. "AUT -00 01"), opening its row first. */
    public static Intent tapContractTile(BottomNavigationUniverseActivity hub, String number, int tile) throws Exception {
        // Only rows currently laid out are children of the list, so only those are searched.
        RecyclerView list = hub.findViewById(R.id.contract_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The number is looked for in three text views of the row; the car row and the home
            // row show it at different places after their vehicle or address lines.
            for (int text : new int[] {R.id.contract_info2_tv, R.id.contract_info3_tv, R.id.contract_univers_name_tv}) {
                if (((TextView) row.findViewById(text)).getText().toString().equals("Contrat n° " + number)) {
                    // The action tiles sit in the row's expandable part, so the row is opened
                    // first unless it already is.
                    if (!((ExpandableLayout) row.findViewById(R.id.expandable_layout)).isExpanded()) {
                        tap(row.findViewById(R.id.contract_layout));
                    }
                    return tap(row.findViewById(tile));
                }
            }
        }
        // Reaching here means no laid-out row showed the number; the error names it instead of
        // letting a caller fail on null.
        throw new AssertionError("no contract " + number);
    }

    @Test
    public void contractsTabListsTheCarAndSharesItsAttestation() throws Exception {
        BottomNavigationUniverseActivity hub = openHub(LoginActivityTest.logIn(), "auto", R.id.navigation_contract);
        String texts = texts(hub);
        assertTrue(texts, texts.contains("Renault Clio|AB-123-CD|Contrat n° AUT -00 01"));

        Intent attestations = tapContractTile(hub, "AUT -00 01", R.id.contract_attestation_tile);
        assertEquals(AttestationsActivity.class.getName(), attestations.getComponent().getClassName());
        // The extra carries the number compacted: 'AUT -00 01' as shown becomes 'AUT-0001'.
        assertEquals("AUT-0001", attestations.getStringExtra("PARAM_CONTRACT_NUMBER"));
        assertEquals("Auto", attestations.getStringExtra("PARAM_UNIVERSE"));
    }

    @Test
    public void detailsOpenTheWebContractOnlyWhereTheContractAllowsIt() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        Intent details = tapContractTile(openHub(home, "auto", R.id.navigation_contract), "AUT -00 01", R.id.contract_details_tile);
        assertEquals(SsoEsesameActivity.class.getName(), details.getComponent().getClassName());
        // The context object is compared by equals, holding the same compacted number.
        assertEquals(new SsoEsesameContext.ContractDetails("AUT-0001"), details.getExtras().get("SSO_CONTEXT"));

        BottomNavigationUniverseActivity hub = openHub(home, "habitation", R.id.navigation_contract);
        assertTrue(texts(hub).contains("12 rue des Tilleuls - Bâtiment B\n59000 Lille|Contrat n° HAB -00 02"));
        // A null result means the tile started nothing; the unavailable-function message shows in
        // a dialog, dismissed before the next tile.
        assertNull(tapContractTile(hub, "HAB -00 02", R.id.contract_details_tile));
        assertTrue(StartApp.screenTexts(hub).contains(hub.getString(R.string.contract_functionnality_contract_unavailable)));
        StartApp.showingDialog().dismiss();

        // The manage tile likewise starts nothing and shows its own information body.
        assertNull(tapContractTile(hub, "HAB -00 02", R.id.contract_manage_tile));
        assertTrue(StartApp.screenTexts(hub).contains(hub.getString(R.string.universe_contract_manage_info_body)));
    }
}
