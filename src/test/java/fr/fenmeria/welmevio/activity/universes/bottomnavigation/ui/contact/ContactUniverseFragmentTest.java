/*
 * Tests the contacts tab of the car hub. The contacts helpers set the telephony feature and pin
 * the app's date and hour, then log in and open the hub on the contacts tab. button finds a button
 * inside one item, tap clicks it and returns the screen's texts, and answer clicks a dialog button
 * and returns the next started intent. The tests cover the universe line's hours and call, and the
 * assistance line from abroad. They also cover the closed-day message, whose confirmation shows
 * the online declaration instead of a call, and a demo account that gets an information dialog
 * instead of a call.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.openHub;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivityTest;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** The contacts tab of a hub: the universe's line and hours, the assistance lines, the closed-hours and demo-account messages. */
@RunWith(RobolectricTestRunner.class)
public class ContactUniverseFragmentTest extends AppTest {

    /** Opens the contacts tab of the car hub on a device that can call, at the given date (dd/MM/yyyy) and hour. */
    static BottomNavigationUniverseActivity contacts(String date, String hour) throws Exception {
        // Defaults to the data file's regular user and code; the demo test passes another pair.
        return contacts(date, hour, "12345678901", "246813");
    }

    /** The same, logged in as the data file's user [identifier]. */
    static BottomNavigationUniverseActivity contacts(String date, String hour, String identifier, String code) throws Exception {
        // Same steps as UniverseTestKit.onAPhone and pinClock: without the telephony feature the
        // call dialogs would not offer the call.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        AppPreferences.getInstance().setSettingDate(date);
        AppPreferences.getInstance().setSettingHours(hour);
        // The home screen is then fetched from the started activities, since it is reached through
        // login rather than built here.
        HomeActivityTest.logInAs(identifier, code);
        return openHub(startedActivity(HomeActivity.class), "auto", R.id.navigation_contact);
    }

    /**
     * Items share child ids such as item_num_pac_call, so the search is scoped to one item first.
     */
    static View button(BottomNavigationUniverseActivity hub, int item, int button) {
        return hub.findViewById(item).findViewById(button);
    }

    /**
     * Returns all screen texts, dialogs included, so callers can look for a dialog message right
     * after the tap.
     */
    static String tap(BottomNavigationUniverseActivity hub, View button) throws Exception {
        button.performClick();
        StartApp.settle();
        return texts(hub);
    }

    /** Taps a button of the dialog showing (the call dialogs are AppCompat ones, the closed-line one the platform's). */
    static Intent answer(int which) throws Exception {
        // android.app.Dialog has no getButton, so the dialog is cast to whichever AlertDialog
        // class it is; which is a DialogInterface button constant.
        android.app.Dialog dialog = StartApp.showingDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which) : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        StartApp.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void universeAndAssistanceLinesAreCalledWithTheirNumbersAndHours() throws Exception {
        BottomNavigationUniverseActivity hub = contacts("14/12/2026", "10:00");
        String texts = tap(hub, button(hub, R.id.declare_sinister_item, R.id.item_num_pac_hours));
        // Seven day rows follow the universe name: weekdays share one range, Saturday is shorter
        // and Sunday reads 'Fermé'.
        assertTrue(texts, texts.contains("|Auto|Lundi|08:00 - 20:00|Mardi|08:00 - 20:00|Mercredi|08:00 - 20:00|Jeudi|08:00 - 20:00|Vendredi|08:00 - 20:00|Samedi|09:00 - 17:00|Dimanche|Fermé|"));
        // The hours dialog is dismissed so the next tap's dialog is the one on top.
        StartApp.showingDialog().dismiss();

        texts = tap(hub, button(hub, R.id.declare_sinister_item, R.id.item_num_pac_call));
        assertTrue(texts, texts.contains("Vous allez appeler un conseiller (appel non surtaxé)."));
        // Confirming the call dialog yields a dial intent, which shows the number without placing
        // the call.
        Intent dial = answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0969390101", dial.getDataString());

        // The assistance item's second call button is the line from abroad; the dial data keeps
        // the number as the dialog shows it, spaces and international prefix included.
        texts = tap(hub, button(hub, R.id.num_assistance_layout, R.id.item_num_pac_call_2));
        assertTrue(texts, texts.contains("Vous allez appeler l'assistance : (+33 1 40 25 58 58, depuis l'étranger)"));
        assertEquals("tel:+33 1 40 25 58 58", answer(DialogInterface.BUTTON_POSITIVE).getDataString());
    }

    @Test
    public void closedLineOffersToDeclareOnlineInstead() throws Exception {
        BottomNavigationUniverseActivity hub = contacts("13/12/2026", "10:00");
        String texts = tap(hub, button(hub, R.id.declare_sinister_item, R.id.item_num_pac_call));
        assertTrue(texts, texts.contains(hub.getString(R.string.popup_call_univers_msg_close_decla)));

        // On the closed day, the positive button starts no activity; the hub itself then shows the
        // claim declaration subtitle and the car accident tile.
        assertNull(answer(DialogInterface.BUTTON_POSITIVE));
        texts = texts(hub);
        assertTrue(texts, texts.contains(hub.getString(R.string.bind_sinister_mosaic_subtitle)));
        assertTrue(hub.findViewById(R.id.auto_accident_tile).isShown());
    }

    @Test
    public void demoAccountGetsAnInfoInsteadOfACall() throws Exception {
        // Logs in as the demo account; both the assistance and the universe call buttons answer
        // with the demo message.
        BottomNavigationUniverseActivity hub = contacts("14/12/2026", "10:00", "34567890123", "135790");

        String texts = tap(hub, button(hub, R.id.num_assistance_layout, R.id.item_num_pac_call));
        assertTrue(texts, texts.contains("Compte de démonstration|" + hub.getString(R.string.cpt_demo_call)));
        // Dismissed so the second tap's dialog is the one read.
        StartApp.showingDialog().dismiss();
        texts = tap(hub, button(hub, R.id.declare_sinister_item, R.id.item_num_pac_call));
        assertTrue(texts, texts.contains(hub.getString(R.string.cpt_demo_call)));
    }
}
