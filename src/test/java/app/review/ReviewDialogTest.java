/*
 * Covers two routes to the review dialog. From the side menu, the send button starts disabled and
 * survives a recreation; four stars then lead to a store intent, set the thank-you flag and close
 * the dialog. The second test calls maybeShowReview directly through shows, which reports whether
 * a dialog was added under the tag "ReviewDialog" and dismisses it. Its steps depend on their
 * order: the first automatic prompt leaves a date behind that refuses the next one, until the
 * stored date is rewritten.
 */
package app.review;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.menu.MenuHomeActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The review dialog: from the side menu, stars decide where it leads; outside it, it is due weekly. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDialogTest extends AppTest {

    @Test
    public void sideMenuReviewWithFourStarsOpensTheStorePage() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        home.findViewById(R.id.act_home_butt_menu).performClick();
        MenuHomeActivity menu = startedActivity(MenuHomeActivity.class);
        menu.findViewById(R.id.act_home_menu_review).performClick();
        StartApp.settle();
        assertTrue(texts(menu), texts(menu).contains("Votre avis compte|Quelle note donnez-vous à l'application ?"));
        // No rating has been given yet, so the send button is off.
        assertFalse(StartApp.showingDialog().findViewById(R.id.review_btn).isEnabled());
        // the phone turns with the dialog shown: it comes back
        menu = recreated(menu);

        ((RatingBar) StartApp.showingDialog().findViewById(R.id.ratingBar)).setRating(4f);
        // The dialog is looked up afresh after the recreation, because views held from before it
        // belong to the destroyed instance.
        StartApp.showingDialog().findViewById(R.id.review_btn).performClick();
        StartApp.settle();

        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.getDataString());
        // The four-star route also sets the thank-you flag in preferences, and the dialog is gone
        // afterwards.
        assertTrue(AppPreferences.getInstance().getReviewThankMessage());
        assertNull(StartApp.showingDialog());
    }

    @Test
    public void promptIsDueAWeekAfterTheLastOneUnlessAskedFor() throws Exception {
        FragmentManager fragments = LoginActivityTest.logIn().getSupportFragmentManager();

        // Trace: no stored date, so UPLOAD shows; right after, UPLOAD is refused; MANUAL shows
        // regardless of the date.
        assertTrue("never shown before", shows(fragments, ReviewSource.UPLOAD));
        assertFalse("just shown", shows(fragments, ReviewSource.UPLOAD));
        assertTrue("asked from the menu", shows(fragments, ReviewSource.MANUAL));
        // The date is then set by hand: six days back is refused and seven days back is accepted
        // for ATTESTATION, so the boundary lies between the two.
        AppPreferences.getInstance().setDateReview(daysAgo(6));
        assertFalse("six days ago", shows(fragments, ReviewSource.ATTESTATION));
        AppPreferences.getInstance().setDateReview(daysAgo(7));
        assertTrue("a week ago", shows(fragments, ReviewSource.ATTESTATION));
    }

    /** Whether maybeShowReview shows the dialog for [source]; closes it if so. */
    private static boolean shows(FragmentManager fragments, ReviewSource source) throws InterruptedException {
        // Settling commits the dialog's show transaction, so findFragmentByTag can see it.
        ReviewDialogKt.maybeShowReview(new ReviewDialog(source.getSource()), fragments);
        StartApp.settle();
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag("ReviewDialog");
        if (dialog == null) {
            return false;
        }
        assertNotNull(dialog.getDialog());
        // Dismissing and settling frees the tag; otherwise the next call would find this dialog
        // and wrongly report true.
        dialog.dismiss();
        StartApp.settle();
        return true;
    }

    private static String daysAgo(int days) {
        // The date uses the dd/MM/yyyy form and day precision; daysAgo(7) subtracts 7 × 86,400,000
        // ms from now before formatting.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
    }
}
