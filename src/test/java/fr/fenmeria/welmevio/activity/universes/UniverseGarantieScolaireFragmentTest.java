/*
 * One Robolectric test opens the "Garantie scolaire" tile after login, checks its title and
 * description texts, then taps the declare button. It checks that the started DeclaFormActivity
 * intent carries the "GS" universe code and the contract's formula line.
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

/** The school-guarantee universe (10): its header and its declare action on the user's contract. */
@RunWith(RobolectricTestRunner.class)
public class UniverseGarantieScolaireFragmentTest extends AppTest {

    @Test
    public void tileDeclaresOnTheSchoolContract() throws Exception {
        UniversesActivity gs = openTile(LoginActivityTest.logIn(), "Garantie scolaire", UniversesActivity.class);
        // texts is called again for each check, and the failure message shows what the screen
        // held.
        assertTrue(texts(gs), texts(gs).startsWith("Garantie scolaire|"));
        assertTrue(texts(gs), texts(gs).contains("Votre garantie scolaire protège vos enfants"));

        gs.findViewById(R.id.layout_gradient_button_ll).performClick();
        StartApp.settle();
        Intent form = started();
        assertEquals(DeclaFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("GS", form.getStringExtra("argUniverse"));
        // argContractInfos3 carries the contract's formula line as shown on the tile.
        assertEquals("Formule : Garantie Scolaire Essentielle", form.getStringExtra("argContractInfos3"));
    }
}
