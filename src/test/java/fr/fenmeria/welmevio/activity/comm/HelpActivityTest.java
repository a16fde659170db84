/*
 * Reaches the insurer tab through NumUtilsActivityTest.openNumbers, then taps its two help entries
 * one after the other on the same screen and reads each started HelpActivity's texts. The claim
 * help has a paragraph about calling, which the contract help must not contain; both end with the
 * same closing sentence.
 */
package fr.fenmeria.welmevio.activity.comm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** Help texts: the insurer tab's two entries open the help of declaring a claim and of managing a contract. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest extends AppTest {

    @Test
    public void eachEntryShowsItsOwnHelp() throws Exception {
        NumUtilsActivity numbers = NumUtilsActivityTest.openNumbers();

        numbers.findViewById(R.id.layout_decla_sin).performClick();
        String claim = texts(startedActivity(HelpActivity.class));
        assertTrue(claim, claim.contains("Aide|"));
        assertTrue(claim, claim.contains("Déclarer un sinistre|Appelez le numéro de votre univers aux heures d'ouverture"));
        assertTrue(claim, claim.contains("Pour toute autre question, contactez votre conseiller."));

        numbers.findViewById(R.id.layout_gest_contract).performClick();
        // settle lets the second tap start its HelpActivity before it is fetched.
        StartApp.settle();
        String contract = texts(startedActivity(HelpActivity.class));
        assertTrue(contract, contract.contains("Gérer mon contrat|Pour toute autre question, contactez votre conseiller."));
        assertFalse(contract, contract.contains("Appelez le numéro"));
    }
}
