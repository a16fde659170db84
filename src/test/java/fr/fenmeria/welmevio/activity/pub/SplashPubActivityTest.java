/*
 * Robolectric tests follow the splash screen's start sequence and its offline branch. The first
 * test runs three launches, one after another, that share stored preferences and consent. On the
 * first launch it accepts the information popup and the consent dialog, reads the server's
 * message, then goes through "Passer" and CGU acceptance to login. On the second launch it checks
 * that "Passer" now opens login, and on the third that "En savoir plus" opens a URL and finishes
 * the splash. The second test removes the active network and expects a retry dialog before the
 * parameters are stored.
 */
package fr.fenmeria.welmevio.activity.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.privacy.PrivacyConsentManager;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.menu.CGUActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** The start job: parameters, first-run dialogs, the server's message, CGU acceptance, then login; and the offline branch. */
@RunWith(RobolectricTestRunner.class)
public class SplashPubActivityTest extends AppTest {

    @Test
    public void firstRunAsksConsentThenShowsTheServersMessageThenCguThenOpensLogin() throws Exception {
        SplashPubActivity splash = Robolectric.buildActivity(SplashPubActivity.class).setup().get();
        StartApp.settle();
        // The legal-mentions text in AppPreferences serves as the sign that the start job stored
        // its parameters; the offline test asserts it is absent.
        assertTrue(AppPreferences.getInstance().getPckMntLgl().contains("Mentions légales"));

        // insurance information popup, then the tracking consent dialog
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        // The popup's positive button dismisses it and lets the start job show the consent
        // fragment tagged "firstlaunch".
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("firstlaunch");
        assertNotNull(consent);
        consent.requireDialog().findViewById(R.id.tracking_yes_btn).performClick();
        StartApp.settle();
        // Consent is checked through the application context.
        assertTrue(PrivacyConsentManager.instance.hasConsent(splash.getApplicationContext()));

        // the server's message with its buttons in their order; "Passer" goes on to the terms of use
        WebView message = splash.findViewById(R.id.act_splash_msg);
        assertEquals(View.VISIBLE, message.getVisibility());
        // getLastLoadDataWithBaseURL records the HTML passed to loadDataWithBaseURL, so the
        // message's text is checked directly.
        assertTrue(shadowOf(message).getLastLoadDataWithBaseURL().data.contains("suivez leur traitement"));
        // screenTexts lists the screen's texts in order; subList(1, 4) skips the first and keeps
        // entries 1 to 3: the title and the two buttons.
        assertEquals("Bienvenue dans votre application d'assurance|En savoir plus|Passer", String.join("|", StartApp.screenTexts(splash).subList(1, 4)));
        splash.findViewById(R.id.act_splash_butt_2).performClick();
        // getNextStartedActivity returns the intent the tap started and removes it from the queue.
        Intent cguIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(CGUActivity.class.getName(), cguIntent.getComponent().getClassName());
        assertTrue(cguIntent.getBooleanExtra("isCGU", false));
        assertTrue(splash.isFinishing());
        // CGU is built from that same intent, so it sees isCGU=true and accepting leads to login.
        CGUActivity cgu = Robolectric.buildActivity(CGUActivity.class, cguIntent).setup().get();
        cgu.findViewById(R.id.act_cgu_accept_btn1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(cgu).getNextStartedActivity().getComponent().getClassName());
        StartApp.settle();

        // next launch: the message again, "Passer" now goes straight to login
        Activity next = Robolectric.buildActivity(SplashPubActivity.class).setup().get();
        StartApp.settle();
        // null shows that this launch starts nothing on its own; it waits for a tap on the
        // message.
        assertEquals(null, shadowOf(next).getNextStartedActivity());
        next.findViewById(R.id.act_splash_butt_2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        StartApp.settle();

        // "En savoir plus" opens its URL and closes the splash
        Activity third = Robolectric.buildActivity(SplashPubActivity.class).setup().get();
        StartApp.settle();
        third.findViewById(R.id.act_splash_butt_1).performClick();
        // Settling lets the tap's handler start the browser intent and finish the splash.
        StartApp.settle();
        Intent browser = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The URL checked here comes from the server's message that the test backend serves.
        assertEquals("https://insurer.example/infos", browser.getDataString());
        assertTrue(third.isFinishing());
    }

    @Test
    public void withoutNetworkShowsRetryDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, connectivity checks report offline before any request is
        // made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashPubActivity splash = Robolectric.buildActivity(SplashPubActivity.class).setup().get();
        StartApp.settle();

        // The retry dialog is the last dialog shown, and its message is the app's no-connection
        // string.
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = retry.findViewById(android.R.id.message);
        assertEquals(splash.getString(R.string.error_connection_internet), message.getText().toString());
        assertFalse(AppPreferences.getInstance().getPckMntLgl().contains("Mentions légales"));
    }
}
