/*
 * Checks the rental-guarantee screen opened from its home tile. One test reads the contract
 * number, then pins the clock to a day the manager's line is open. It taps the manager button and
 * confirms the dialog to get a dial intent. The other test pins a day the line gives no call:
 * confirming its dialog starts nothing, and the timetable link lists hours per day. The phone
 * feature and the pinned date and hour are set before the button is tapped, since they decide
 * which dialog text appears.
 */
package fr.fenmeria.welmevio.activity.universes;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.onAPhone;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.pinClock;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The rental-guarantee universe (6): its contract, the manager's line by its opening days, its hours. */
@RunWith(RobolectricTestRunner.class)
public class UniverseLocativeFragmentTest extends AppTest {

    @Test
    public void tileShowsTheContractAndCallsTheManagerOnAnOpenDay() throws Exception {
        // openTile starts from a fresh login, so each test begins on the rental-guarantee screen
        // with no earlier dialog or started intent.
        UniversesActivity gl = openTile(LoginActivityTest.logIn(), "Garantie locative", UniversesActivity.class);
        String texts = texts(gl);
        assertTrue(texts, texts.contains("Numéro de contrat : 531 004 220 8"));
        assertTrue(texts, texts.contains("JOINDRE UN GESTIONNAIRE"));

        onAPhone();
        // The pinned date and hour replace the device clock for the app; only the date differs
        // between the two tests, which makes the dialog open or closed.
        pinClock("14/12/2026", "12:00");
        gl.findViewById(R.id.layout_gradient_button_ll).performClick();
        StartApp.settle();
        assertTrue(texts(gl), texts(gl).contains("Vous allez appeler un conseiller (appel non surtaxé)."));
        tapDialog(android.R.id.button1);
        // started() removes the intent it returns from the queue, so the first call after
        // confirming yields the dial intent.
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0969320202", dial.getDataString());
    }

    @Test
    public void closedDayOffersNoCallAndTheHoursListEachDay() throws Exception {
        UniversesActivity gl = openTile(LoginActivityTest.logIn(), "Garantie locative", UniversesActivity.class);
        onAPhone();
        pinClock("13/12/2026", "12:00");

        gl.findViewById(R.id.layout_gradient_button_ll).performClick();
        StartApp.settle();
        assertTrue(texts(gl), texts(gl).contains("Nos conseillers sont joignables du lundi au vendredi."));
        tapDialog(android.R.id.button1);
        // Null here shows that confirming the closed-day dialog starts no activity.
        assertNull(started());

        // The expected strings run several shown texts together with '|', so the universe name
        // must directly precede the Monday row.
        gl.findViewById(R.id.layout_universe_call_tv_timetable).performClick();
        StartApp.settle();
        assertTrue(texts(gl), texts(gl).contains("Garantie locative|Lundi|08:30 - 17:30"));
        assertTrue(texts(gl), texts(gl).contains("Samedi|09:00 - 12:00"));
    }
}
