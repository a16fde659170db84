/*
 * Tests the universe hub opened from a home tile, and provides two helpers the tab tests reuse.
 * openHub opens a tile, clears any dialog on top and switches tab. tap clicks a view and returns
 * the next started intent. The tests check that the car hub starts on its claims, and that a
 * universe without claims starts on its contracts with no dialog. They also check that the car
 * hub's e-constat prompt links to the store and does not come back once closed, within the same
 * login.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** The hub of a universe, opened from its home tile: the tab it starts on and the e-constat prompt. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationUniverseActivityTest extends AppTest {

    /** Opens the hub of the home tile [title] on its [tab] (0: the one it starts on), past the car hub's e-constat prompt. */
    public static BottomNavigationUniverseActivity openHub(HomeActivity home, String title, int tab) throws Exception {
        BottomNavigationUniverseActivity hub = openTile(home, title, BottomNavigationUniverseActivity.class);
        // The car hub shows the e-constat prompt when it opens; dismissing it keeps it from
        // covering the tabs and from being taken for a later dialog. Hubs without the prompt skip
        // this.
        if (StartApp.showingDialog() != null) {
            StartApp.showingDialog().dismiss();
        }
        // Zero means staying on the starting tab; any other value is a menu item id such as
        // R.id.navigation_contact, clicked to switch.
        if (tab != 0) {
            hub.findViewById(tab).performClick();
        }
        StartApp.settle();
        return hub;
    }

    /** Taps [view] and returns the screen that it asked for, if any. */
    public static Intent tap(View view) throws Exception {
        view.performClick();
        StartApp.settle();
        // getNextStartedActivity removes what it returns from the queue, so a later call sees only
        // later starts; it is null when the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void autoTileOpensTheUniversesClaimsWithTheirManager() throws Exception {
        BottomNavigationUniverseActivity hub = openTile(LoginActivityTest.logIn(), "auto", BottomNavigationUniverseActivity.class);

        String texts = texts(hub);
        assertTrue(texts, texts.contains("AUTO - Dossier n° 100 234|Ouvert le 03/11/2026|Renault Clio - AB-123-CD|Votre gestionnaire : S.Bernard|01 02 03 04 11"));
        // Only the claim with the first file number belongs on this hub; the other file number
        // must not be shown.
        assertFalse(texts, texts.contains("100 567"));
    }

    @Test
    public void universeWithoutClaimsOpensOnItsContracts() throws Exception {
        BottomNavigationUniverseActivity hub = openTile(LoginActivityTest.logIn(), "accidents de la vie", BottomNavigationUniverseActivity.class);

        String texts = texts(hub);
        assertTrue(texts, texts.startsWith("Accidents de la vie|") && texts.contains("Mon contrat|Contrat n° GAV -00 04|Formule : Famille"));
        // No dialog here shows the e-constat prompt is limited to the car hub.
        assertNull(StartApp.showingDialog());
    }

    @Test
    public void econstatPromptShowsOnceOnTheCarHubAndOpensTheStore() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        BottomNavigationUniverseActivity hub = openTile(home, "auto", BottomNavigationUniverseActivity.class);
        assertTrue(StartApp.screenTexts(hub).contains(hub.getString(R.string.econstat_dialog_text)));

        StartApp.showingDialog().findViewById(R.id.econstatDlButton).performClick();
        Intent store = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market: scheme with the app's id as the details query.
        assertEquals("market://details?id=com.darva.econstat", store.getDataString());

        // Closing the prompt through its own close button, not dismiss, is what the next opening
        // must remember.
        StartApp.showingDialog().findViewById(R.id.closeDialog).performClick();
        StartApp.settle();
        assertNull(StartApp.showingDialog());
        hub.finish();
        // Reopening the car tile from the same home screen must show no prompt.
        openTile(home, "auto", BottomNavigationUniverseActivity.class);
        assertNull(StartApp.showingDialog());
    }
}
