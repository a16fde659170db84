/*
 * Drives the contact form through its two ways in: from the side menu, picking a subject swaps the
 * form for that subject's answer, and from the review prompt, a low rating opens the form set to a
 * suggestion. Sending that form builds an ACTION_SENDTO mail intent. Each test logs in through
 * LoginActivityTest.logIn first, and the expected strings are runs of screen texts separated by
 * '|'.
 */
package fr.fenmeria.welmevio.activity.contactform;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.tapDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import app.review.ReviewDialog;
import app.review.ReviewDialogKt;
import app.review.ReviewSource;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.menu.MenuHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** The contact form: the side menu's subjects answer with a message, a low review's form sends an e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ContactFormActivityTest extends AppTest {

    /** Opens the side menu from the home's menu button. */
    static MenuHomeActivity openMenu(HomeActivity home) throws Exception {
        // The click alone starts MenuHomeActivity; startedActivity hands back that started screen
        // so callers can tap its entries.
        home.findViewById(R.id.act_home_butt_menu).performClick();
        return startedActivity(MenuHomeActivity.class);
    }

    @Test
    public void sideMenuSubjectsShowTheirAnswerInsteadOfTheForm() throws Exception {
        // logIn returns the home after a successful login, and the contact entry sits in the menu
        // opened from it.
        MenuHomeActivity menu = openMenu(LoginActivityTest.logIn());
        menu.findViewById(R.id.act_home_menu_contact_form).performClick();
        ContactFormActivity form = startedActivity(ContactFormActivity.class);
        Spinner subjects = form.findViewById(R.id.spinner_subject);
        // Six subjects are expected in the spinner, and the prompt text shows before any pick.
        assertEquals(6, subjects.getAdapter().getCount());
        assertTrue(texts(form), texts(form).contains("Formulaire de contact|Fenmeria|Sujet|Choisissez un sujet"));

        // Position 0 is the lost-identifier subject; settle lets the selection's effect reach the
        // views before texts reads them.
        subjects.setSelection(0);
        StartApp.settle();
        assertTrue(texts(form), texts(form).contains("Je ne trouve pas mon identifiant|Votre identifiant figure sur vos documents contractuels."));
        // A second pick, position 2, brings up the attestation answer.
        subjects.setSelection(2);
        StartApp.settle();
        assertTrue(texts(form), texts(form).contains("J'ai besoin d'une attestation|Vos attestations sont disponibles"));
        // While an answer is shown the send button is hidden, so these subjects cannot mail
        // anything.
        assertFalse(form.findViewById(R.id.send_message_btn).isShown());
    }

    @Test
    public void lowReviewAfterAnUploadOpensTheFormThatMailsTheTypedMessage() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        // The prompt that the upload result screen shows once a document is sent
        ReviewDialogKt.maybeShowReview(new ReviewDialog(ReviewSource.UPLOAD.getSource()), home.getSupportFragmentManager());
        // settle lets the dialog fragment get shown before showingDialog is asked for it.
        StartApp.settle();
        ((RatingBar) StartApp.showingDialog().findViewById(R.id.ratingBar)).setRating(2f);
        // With a rating of 2 the review button opens ContactFormActivity, set to the suggestion
        // subject with an empty phone.
        StartApp.showingDialog().findViewById(R.id.review_btn).performClick();
        ContactFormActivity form = startedActivity(ContactFormActivity.class);
        assertTrue(texts(form), texts(form).contains("Sujet|Je souhaite faire une suggestion|Application|Fenmeria|Téléphone|"));
        EditText message = form.findViewById(R.id.message_ed);
        // The hint is checked before typing, since typed text hides it.
        assertEquals("Dites-nous ce que nous pourrions améliorer", message.getHint().toString());
        message.setText("Le suivi de mes dossiers pourrait être plus clair.");

        // First send: no app handles mailto yet, so nothing is started and a no-mail-app dialog
        // appears instead.
        form.findViewById(R.id.send_message_btn).performClick();
        StartApp.settle();
        assertNull(started());
        assertTrue(texts(form), texts(form).contains("Aucune messagerie|Aucune application de messagerie"));
        // button1 is the dialog's positive button; tapping it closes the dialog before the second
        // try.
        tapDialog(android.R.id.button1);

        // A mail app is registered for the same ACTION_SENDTO mailto intent, so the second send
        // finds a handler and starts it.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        form.findViewById(R.id.send_message_btn).performClick();
        Intent mail = started();
        // The mail carries one recipient, the subject as its subject line, and a body that starts
        // with the application line and ends with the typed message after a blank line.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Je souhaite faire une suggestion", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Application : Fenmeria\n"));
        assertTrue(body, body.endsWith("\n\nLe suivi de mes dossiers pourrait être plus clair."));
    }
}
