/*
 * Checks the detail view of a professional opened from the locator's first result page, the
 * partner-advantages dialogs, and the locator's explanation dialog. openFirstResult reuses the
 * locator helpers to search around a device in Paris and tap the first card, and it returns the
 * detail container. tapLink fires a clickable span by its text. Texts are read with AppTest's
 * texts, joined with |.
 */
package talvezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import map.TalveZoMapFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** A professional's details from the locator's result page; the partner advantages; the explanation. */
@RunWith(RobolectricTestRunner.class)
public class TalveZoDetailFragmentTest extends AppTest {

    /** Locator around the device in Paris, category [category], then a tap on the first result page. */
    static View openFirstResult(String category) throws Exception {
        // Telephony is declared as present, so the phone number can lead to a dial.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TalveZoMapFragmentTest.deviceAt(48.8566, 2.3522);
        UniversesActivity health = TalveZoMapFragmentTest.openLocator(true);
        TalveZoMapFragmentTest.pick(health, category);
        ViewPager2 pages = health.findViewById(R.id.frameResultViewPager);
        // The first page's name view is found, then parents are walked up until one has a click
        // listener, which is the card that gets tapped.
        View card = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.namePro);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        StartApp.settle();
        // The detail container's context is the locator screen, which the tests read back from it.
        return health.findViewById(R.id.detailsFrameLayout);
    }

    /**
     * Fires the clickable span whose covered text equals word, as a tap would; the text must be a
     * Spanned.
     */
    static void tapLink(TextView text, String word) throws Exception {
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(word)) {
                span.onClick(text);
                StartApp.settle();
                return;
            }
        }
        throw new AssertionError("no link " + word + " in " + spanned);
    }

    @Test
    public void aDoctorsDetailShowsTheOpeningHoursAndCallsOrGuidesToThePractice() throws Exception {
        View detail = openFirstResult("Médecin généraliste");
        UniversesActivity health = (UniversesActivity) detail.getContext();
        String texts = texts(health);
        // The address holds a line break between the street and the postal code with the city.
        assertTrue(texts, texts.contains("Dr Claire Dubois|Médecin généraliste|1,8 km|25 rue de Charonne\n75011 Paris|01 43 57 01 01"));
        assertTrue(texts, texts.contains("Secteur 1 - Honoraires sans dépassement|Carte Vitale acceptée|Sur rendez-vous|Lundi|09h00 - 12h00   14h00 - 19h00"));
        assertTrue(texts, texts.contains("Samedi|09h00 - 12h00|Dimanche|Fermé"));

        detail.findViewById(R.id.telTV).performClick();
        // button1 is the dialog's positive button; confirming it starts the dial.
        StartApp.showingDialog().findViewById(android.R.id.button1).performClick();
        StartApp.settle();
        Intent dial = shadowOf(health).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with the spaces removed: 01 43 57 01 01 becomes tel:0143570101.
        assertEquals("tel:0143570101", dial.getDataString());

        detail.findViewById(R.id.adresseTV).performClick();
        // Tapping the address starts a maps URL whose daddr is the practice's coordinates,
        // 48.8535,2.376.
        assertEquals("http://maps.google.com/maps?daddr=48.8535,2.376", shadowOf(health).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPartnerOpticiansDetailShowsItsOptionsAndTheNetworksAdvantages() throws Exception {
        View detail = openFirstResult("Opticiens");
        UniversesActivity health = (UniversesActivity) detail.getContext();
        String texts = texts(health);
        // The partner line offers a Voir les avantages link.
        assertTrue(texts, texts.contains("OPTIQUE BASTILLE|Opticien|1,4 km|Ce professionnel fait partie du réseau de soins partenaire. Voir les avantages"));
        assertTrue(texts, texts.contains("Services proposés|CONTACTOLOGIE"));
        // The info icon next to the options explains the contact-lens service in a dialog.
        detail.findViewById(R.id.option_pro_info_iv).performClick();
        StartApp.settle();
        assertEquals(health.getString(R.string.act_localize_pro_details_option_contactologie_text),
                ((TextView) StartApp.showingDialog().findViewById(android.R.id.message)).getText().toString());
        // Dismissed so that the next showingDialog call finds the advantages dialog.
        StartApp.showingDialog().dismiss();

        tapLink(detail.findViewById(R.id.textCBP), "Voir les avantages");

        texts = texts(health);
        assertTrue(texts, texts.contains("Les avantages chez un opticien partenaire|Des tarifs négociés sur les verres et les montures"));
        // The advantages list holds 8 entries.
        assertEquals(8, ((RecyclerView) StartApp.showingDialog().findViewById(R.id.avantage_body_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theExplanationLinksToTheAudioAdvantagesAndCanBeHiddenForGood() throws Exception {
        // Opened without the location steps, so the explanation dialog is still showing.
        UniversesActivity health = TalveZoMapFragmentTest.openHealthOption(R.id.services_sante, "Localiser un professionnel de santé");
        // The root view of the dialog holds the checkbox and close button used below.
        View explanation = StartApp.showingDialog().findViewById(R.id.description_carte_blanche_text).getRootView();
        tapLink(explanation.findViewById(R.id.description_carte_blanche_text), "audioprothésistes");
        String texts = texts(health);
        assertTrue(texts, texts.contains("Les avantages chez un audioprothésiste partenaire"));
        StartApp.showingDialog().findViewById(R.id.avantage_close_iv).performClick();
        StartApp.settle();

        // Ticking the checkbox before closing hides the explanation for good, which the preference
        // below records.
        explanation.findViewById(R.id.appCompatCheckBox).performClick();
        explanation.findViewById(R.id.close_iv).performClick();
        StartApp.settle();

        assertFalse(AppPreferences.getInstance().isShowExplanationLocalize());
        texts = texts(health);
        assertFalse(texts, texts.contains("Ne plus afficher ce message"));
        // After the explanation closes, the screen shows the location-permission text.
        assertTrue(texts, texts.contains(health.getString(R.string.localize_permission_23_and_superior)));
    }
}
