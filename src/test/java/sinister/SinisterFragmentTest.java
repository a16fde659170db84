/*
 * Checks the claims tab of the auto and home hubs. Tapping a claim row's send or timeline view
 * gives the intent with that claim's identifiers, and calling the manager with the hours setting
 * at 20:00 starts nothing and shows the legal-protection hours instead. openHub and tap come from
 * the bottom-navigation hub test; tap returns the intent a click started, and null, as asserted
 * here, when nothing was started.
 */
package sinister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.openHub;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.tap;

import android.content.Intent;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.SendReceipts;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.timeline.TimelineActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The claims tab's rows: follow the claim, send a document, call the manager within the legal-protection hours. */
@RunWith(RobolectricTestRunner.class)
public class SinisterFragmentTest extends AppTest {

    @Test
    public void claimRowsSendADocumentOrFollowTheClaimOnItsTimeline() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        // The send view of the auto hub's claim row yields an intent for the receipts screen.
        Intent send = tap(openHub(home, "auto", 0).findViewById(R.id.sinister_send_top_view));
        assertEquals(SendReceipts.class.getName(), send.getComponent().getClassName());
        // The claim id and the universe label travel as extras, named by constants of the receipts
        // screen.
        assertEquals("100234", send.getStringExtra(SendReceipts.EXTRA_SINISTER_ID));
        assertEquals("Auto", send.getStringExtra(SendReceipts.EXTRA_UNIVERSE));

        BottomNavigationUniverseActivity habitation = openHub(home, "habitation", 0);
        // The home claim's row shows its document count through a string formatted with 4.
        assertTrue(StartApp.screenTexts(habitation).contains(habitation.getString(R.string.item_dallalio_histo_documents_text_multiple, 4)));
        // The timeline view yields an intent that carries the claim id, its UGS code and the
        // manager's trigram.
        Intent follow = tap(habitation.findViewById(R.id.sinister_timeline_top_view));
        assertEquals(TimelineActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("100567", follow.getStringExtra(TimelineActivity.EXTRA_IDENTIFIANT_DALLALIO));
        assertEquals("UGS-12", follow.getStringExtra(TimelineActivity.EXTRA_CODE_UGS));
        assertEquals("PDU", follow.getStringExtra(TimelineActivity.EXTRA_TRIGRAMME_GEST));
    }

    @Test
    public void managerCallOutsideTheLegalProtectionHoursShowsThemInstead() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        // The hours setting is changed before the hub opens, so the tap on the call view below is
        // made with 20:00 in place.
        AppPreferences.getInstance().setSettingHours("20:00");

        BottomNavigationUniverseActivity hub = openHub(home, "auto", 0);
        // Null: the tap started no call.
        assertNull(tap(hub.findViewById(R.id.gestionnaire_call_tv)));

        String texts = texts(hub);
        assertTrue(texts, texts.contains(hub.getString(R.string.pj_hours_dialog_closed)));
        // The shown hours include a line per day, such as Monday from 09:00 to 18:00.
        assertTrue(texts, texts.contains("Lundi : 09:00 - 18:00"));
        assertTrue(texts, texts.contains("Vos juristes vous répondent du lundi au vendredi."));
    }
}
