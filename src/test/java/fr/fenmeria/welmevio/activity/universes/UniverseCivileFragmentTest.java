/*
 * One Robolectric test opens the "Responsabilité civile" tile after login and checks that its
 * claims appear in two groups, "Mon sinistre" and "Mon dossier", each with its number, date and
 * detail. It then taps the declare button and checks, through UniverseTestKit.started, the
 * DeclaFormActivity intent's universe code, event type and contract number.
 */
package fr.fenmeria.welmevio.activity.universes;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The civil-liability universe (7): its claims split into damage and legal ones, and its declare action. */
@RunWith(RobolectricTestRunner.class)
public class UniverseCivileFragmentTest extends AppTest {

    @Test
    public void tileSplitsTheClaimsAndDeclaresOnItsContract() throws Exception {
        UniversesActivity rc = openTile(LoginActivityTest.logIn(), "Responsabilité civile", UniversesActivity.class);
        String texts = texts(rc);
        assertTrue(texts, texts.contains("Mon sinistre|Sinistre RC n° 400 101|Ouvert le 05/10/2026|Formule : Responsabilité Civile Vie Privée"));
        assertTrue(texts, texts.contains("Mon dossier|Dossier n° 400 102|Ouvert le 24/08/2026|Votre gestionnaire : L.Garnier"));

        rc.findViewById(R.id.layout_gradient_button_ll).performClick();
        // Settling lets the tap start the declaration form before its intent is read.
        StartApp.settle();
        Intent form = started();
        assertEquals(DeclaFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("RC", form.getStringExtra("argUniverse"));
        // The extra is read as a plain object and turned into text, so the check holds whether it
        // is stored as a String or as a value whose toString is "EVENT_RC".
        assertEquals("EVENT_RC", String.valueOf(form.getExtras().get("argTypeEvenement")));
        assertEquals("6120035517", form.getStringExtra("argContractNumber"));
    }
}
