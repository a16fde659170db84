/*
 * Tests the third-party-payment card screen opened from the health home. Through @Config the class
 * replaces Robolectric's spinner shadows with DeviceSpinner and DeviceAppCompatSpinner, so a
 * change of holder reaches the screen as on a device. The main test covers the first holder and
 * card counter, the picture size, and the guide that opens after one second. It then shows the
 * other side, switches to the second holder, and opens the PDF through a chooser and sends it by
 * mail with the file attached. Two shorter tests check that leaving within that second postpones
 * the guide to the next visit, and that a failed card service shows the unavailable message.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragmentTest;
import fr.fenmeria.welmevio.views.SegmentedButton;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import start.StartApp;

/** The third-party-payment card: holders, front and back, the PDF opened and e-mailed, the guide; the error state. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CardHoldersFragmentTest.DeviceSpinner.class, CardHoldersFragmentTest.DeviceAppCompatSpinner.class})
public class CardHoldersFragmentTest extends AppTest {

    /**
     * A spinner as on a device: setSelection only moves the selection, and the listener hears of
     * it at the next layout when it changed (Robolectric's own shadow calls it at once, every time).
     */
    @Implements(Spinner.class)
    public static class DeviceSpinner extends ShadowAbsSpinner {
        /**
         * Robolectric injects the real widget here; the reflector call below acts on it.
         */
        @RealObject
        private AbsSpinner spinner;

        @Implementation
        @Override
        protected void setSelection(int position) {
            // The @Direct call runs AbsSpinner's own setSelection, skipping the shadow, so no
            // listener is called here; the widget reports the change at its next layout.
            reflector(Real.class, spinner).setSelection(position);
        }

        /**
         * Reflector interface giving the shadow access to the unshadowed AbsSpinner method.
         */
        @ForType(AbsSpinner.class)
        interface Real {
            @Direct
            void setSelection(int position);
        }
    }

    /** The same for the spinner class the layout inflates, whose shadow an earlier test may have set. */
    @Implements(androidx.appcompat.widget.AppCompatSpinner.class)
    public static class DeviceAppCompatSpinner extends DeviceSpinner {
    }

    // Reads a text view of the card screen, which lives inside the health activity.
    private static String cardText(UniversesActivity health, int id) {
        return ((TextView) health.findViewById(id)).getText().toString();
    }

    @Test
    public void cardHolderSeesTheirCardsFrontAndBackOpensAndMailsThePdfAndTheGuide() throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        // The card screen opens inside the same activity, so its views are found through the
        // health activity.
        health.findViewById(R.id.frag_universe_sante_tierspayant).performClick();
        StartApp.settle();

        Spinner holders = health.findViewById(R.id.sp_card_holders);
        // The selected row's text keeps a trailing space after the first name.
        assertEquals("Claire ", ((TextView) holders.getSelectedView()).getText().toString());
        assertEquals("1/2", cardText(health, R.id.tv_card_number));
        SubsamplingScaleImageView card = health.findViewById(R.id.iv_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The picture is measured through the image view's source width and height, which are
        // swapped compared with the 540x340 picture.
        assertEquals("the stand-in's 540x340 picture, turned upright", 340, card.getSWidth());
        assertEquals(540, card.getSHeight());

        // The guide opens one second after the card screen shows, so the main looper is advanced
        // by that much before it is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TiersPayantGuideActivity guide = startedActivity(TiersPayantGuideActivity.class);
        assertTrue(StartApp.screenTexts(guide).contains("Présentez votre carte de tiers payant"));
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
        assertTrue(StartApp.screenTexts(guide).contains("Vous ne payez que le reste à charge"));

        ((SegmentedButton) health.findViewById(R.id.segmented)).getChildAt(1).performClick();
        StartApp.settle();
        // Showing the other side through the segmented button's second child keeps the card image
        // visible.
        assertEquals(View.VISIBLE, card.getVisibility());

        // With DeviceSpinner the listener hears of this only at the next layout, which the settle
        // lets happen, and only because the position changed.
        holders.setSelection(1);
        StartApp.settle();
        assertEquals("Léo ", ((TextView) holders.getSelectedView()).getText().toString());
        // The second holder's counter reads '1/1' where the first holder's read '1/2'.
        assertEquals("1/1", cardText(health, R.id.tv_card_number));

        // Registers a chooser activity with an ACTION_CHOOSER filter, so the chooser the PDF
        // button starts can resolve; the recorded intent is that chooser, carrying the view intent
        // in EXTRA_INTENT.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, choose);
        health.findViewById(R.id.b_pdf).performClick();
        StartApp.settle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent view = open.getParcelableExtra(Intent.EXTRA_INTENT);
        // The view intent points at the cached file's content URI with the PDF type.
        assertEquals(Uri.parse("content://com.example.healthcard/pdfs/Carte_1.pdf"), view.getData());
        assertEquals("application/pdf", view.getType());
        String pdf = new String(Files.readAllBytes(new File(health.getCacheDir(), "PDFs/Carte_1.pdf").toPath()), StandardCharsets.ISO_8859_1);
        // Checks the PDF header and two text strings of the second holder's card, as the PDF is
        // built for the holder selected last.
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.contains("(MARTIN L\u00c9O)") && pdf.contains("(Adherent 02 - Contrat SAN-0003)"));

        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        // A mail app resolving plain-text ACTION_SEND is registered; the send intent is then
        // addressed to that app's package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
        health.findViewById(R.id.b_email).performClick();
        StartApp.settle();
        // Again a chooser is started, with the send intent inside it.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("com.example.mail", send.getPackage());
        ArrayList<Uri> attached = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertNotNull(attached);
        // One attachment: the same content URI as the opened PDF.
        assertEquals("[content://com.example.healthcard/pdfs/Carte_1.pdf]", attached.toString());
    }

    @Test
    public void cardLeftBeforeTheGuideOpensShowsTheGuideOnTheNextVisit() throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        health.findViewById(R.id.frag_universe_sante_tierspayant).performClick();
        StartApp.settle();
        // left within the guide's second: the guide does not open, and waits for the next visit
        health.onBackPressed();
        // The back press lands before the guide's second has passed.
        StartApp.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Advancing past that second after leaving starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        health.findViewById(R.id.frag_universe_sante_tierspayant).performClick();
        StartApp.settle();
        // On the second visit the full second is waited, and the guide opens then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        startedActivity(TiersPayantGuideActivity.class);
    }

    @Test
    public void cardServiceFailureShowsTheCardIsUnavailable() throws Exception {
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        // Removing the user's card holder entry from the test backend after the health home is
        // open makes the card request fail once the card screen opens.
        backend.findUser("12345678901").remove("porteursCarteTP");
        health.findViewById(R.id.frag_universe_sante_tierspayant).performClick();
        StartApp.settle();

        // The message is looked for among all screen texts, dialogs included.
        assertTrue(StartApp.screenTexts(health).contains("Votre carte de tiers payant n'est pas disponible pour le moment."));
    }
}
