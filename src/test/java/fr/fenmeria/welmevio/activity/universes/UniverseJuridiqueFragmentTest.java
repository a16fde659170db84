/*
 * Robolectric tests open the "Protection juridique" tile after login. The first checks its title,
 * image, contract numbers, dossiers and the hours shown once the timetable is tapped. The second
 * fixes the clock with UniverseTestKit.pinClock and rewrites the session's hours with everyDay.
 * Hours from 00h01 to 23h59 let the call button dial the legal line. With equal open and close
 * times, the declare button starts nothing and shows the closed message.
 */
package fr.fenmeria.welmevio.activity.universes;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.pinClock;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The legal-protection universe (3): contracts, claims history, opening hours and the call. */
@RunWith(RobolectricTestRunner.class)
public class UniverseJuridiqueFragmentTest extends AppTest {

    @Test
    public void tileShowsTheContractsTheClaimsAndTheOpeningHours() throws Exception {
        UniversesActivity pj = openTile(LoginActivityTest.logIn(), "Protection juridique", UniversesActivity.class);

        assertEquals(pj.getString(R.string.act_universes_juridique_title), ((TextView) pj.findViewById(R.id.act_universes_tv_title)).getText().toString());
        assertNotNull(((ImageView) pj.findViewById(R.id.act_universes_imageView)).getDrawable());
        String texts = texts(pj);
        // Contract numbers are listed under one label, each on its own line.
        assertTrue(texts, texts.contains("Numéros de contrat :\n482 001 175 3\n482 001 186 1\n"));
        assertTrue(texts, texts.contains("Mes dossiers|Dossier n° 300 587|Ouvert le 06/11/2026|Votre gestionnaire : J.Moreau|01 02 03 04 70"));
        assertTrue(texts, texts.contains("Dossier n° 300 412|Ouvert le 16/09/2026|Votre gestionnaire : A.Lefèvre|01 02 03 04 60|Envoyer un document|Documents reçus (2)"));

        // Tapping the timetable link shows the opening hours and the note about when lawyers
        // answer.
        pj.findViewById(R.id.layout_universe_call_tv_timetable).performClick();
        StartApp.settle();
        String hours = texts(pj);
        assertTrue(hours, hours.contains("Lundi : 09:00 - 18:00\nMardi : 09:00 - 18:00"));
        assertTrue(hours, hours.contains("Vos juristes vous répondent du lundi au vendredi."));
    }

    @Test
    public void callDialsTheLegalLineWhileOpenAndShowsItsHoursWhenClosed() throws Exception {
        UniversesActivity pj = openTile(LoginActivityTest.logIn(), "Protection juridique", UniversesActivity.class);
        // Because everyDay sets all seven days alike, the weekday of the pinned date plays no
        // part; at 12:00 the time falls between 00h01 and 23h59.
        pinClock("14/12/2026", "12:00");
        everyDay("00h01", "23h59");

        pj.findViewById(R.id.call_tv).performClick();
        StartApp.settle();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is dialled without spaces, unlike the managers' numbers shown on the tile.
        assertEquals("tel:0969320101", dial.getDataString());

        // With open equal to close, such as 00h00 to 00h00, no time of day falls inside the
        // window, so the line counts as closed at 12:00.
        everyDay("00h00", "00h00");
        pj.findViewById(R.id.layout_gradient_button_ll).performClick();
        StartApp.settle();
        // started() returns null here, showing that the tap started no activity.
        assertNull(started());
        assertTrue(texts(pj), texts(pj).contains("Le service de protection juridique est actuellement fermé."));
    }

    /** Gives the legal line of the session the same hours every day. */
    private static void everyDay(String open, String close) {
        // Hours use the "00h01" form; the object is fetched from the session and stored back at
        // the end, so the change holds whether the getter returns the stored object or a copy.
        HorairePJ hours = SessionManager.getInstance().getHorairePJ();
        hours.setOpenMonday(open);
        hours.setOpenTuesday(open);
        hours.setOpenWednesday(open);
        hours.setOpenThursday(open);
        hours.setOpenFriday(open);
        hours.setOpenSaturday(open);
        hours.setOpenSunday(open);
        hours.setCloseMonday(close);
        hours.setCloseTuesday(close);
        hours.setCloseWednesday(close);
        hours.setCloseThursday(close);
        hours.setCloseFriday(close);
        hours.setCloseSaturday(close);
        hours.setCloseSunday(close);
        SessionManager.getInstance().setHorairePJ(hours);
    }
}
