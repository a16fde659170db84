/*
 * Tests the mobile-device universe reached through its tile after login. The test checks that the
 * screen shows its introduction, the declare button and the user's claims with their opening dates
 * and formula. It then checks that the declare button opens DeclaFormActivity with the universe
 * code, the damage event type and the user's contract number.
 */
package universes;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The mobile-device universe (5): its claims and its damage declaration on the user's contract. */
@RunWith(RobolectricTestRunner.class)
public class UniverseCallFragmentTest extends AppTest {

    @Test
    public void tileDeclaresDamageOnTheMobileContract() throws Exception {
        UniversesActivity mobiles = openTile(LoginActivityTest.logIn(), "Assurance tous mobiles", UniversesActivity.class);
        assertTrue(texts(mobiles), texts(mobiles).contains("Retrouvez ici vos contrats mobiles et vos déclarations en cours.|Déclarer un sinistre|DÉCLARER UN ACCIDENT"));
        assertTrue(texts(mobiles), texts(mobiles).contains("Mes sinistres|Sinistre Assurance tous mobiles n° 500 201|Ouvert le 29/11/2026|Formule : Tous Mobiles Sérénité"));
        // The second claim is matched separately because it appears with its own opening date
        // elsewhere in the list.
        assertTrue(texts(mobiles), texts(mobiles).contains("Sinistre Assurance tous mobiles n° 500 188|Ouvert le 03/06/2026"));

        // layout_gradient_button_ll is the declare button. After settling, UniverseTestKit.started
        // gives the intent it launched.
        mobiles.findViewById(R.id.layout_gradient_button_ll).performClick();
        StartApp.settle();
        Intent form = started();
        assertEquals(DeclaFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("ATMATP", form.getStringExtra("argUniverse"));
        // String.valueOf on the raw extra makes the check hold whether the event type was put as a
        // string or as an object whose toString gives that name.
        assertEquals("EVENT_ATMATP_DOMMAGES", String.valueOf(form.getExtras().get("argTypeEvenement")));
        assertEquals("7400078830", form.getStringExtra("argContractNumber"));
    }
}
