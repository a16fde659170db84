/*
 * Robolectric tests drive the settings screen reached in two ways: from the home side menu after
 * login, and from the splash screen's first-launch consent dialog. The helpers tap a view and call
 * StartApp.settle so the click's queued work runs. They then read either the URL loaded by the CGU
 * screen's WebView or the "CustomDialogTitleBody" dialog fragment. The first test checks that the
 * tracking switch mirrors and flips PrivacyConsentManager's consent, and that each entry opens its
 * page. It also checks that explanations survive recreation and that the app-details system screen
 * is requested. The second test checks that consent given through settings lets the paused splash
 * screen go on once it resumes.
 */
package fr.fenmeria.welmevio.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.privacy.PrivacyConsentManager;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.pub.SplashPubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** Settings from the side menu and from the consent dialog: tracking switch, document pages, explanations, app settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTest {

    /** Taps [id] and returns the page shown by the CGU screen that it opened. */
    private static String openedPage(SettingsActivity settings, int id) throws Exception {
        settings.findViewById(id).performClick();
        // Settling before startedActivity (from AppTest) lets the click's queued work run, so the
        // intent for CGUActivity has been started by then.
        StartApp.settle();
        CGUActivity cgu = startedActivity(CGUActivity.class);
        WebView page = cgu.findViewById(R.id.act_cgu_wv);
        // getLastLoadedUrl gives the URL most recently passed to loadUrl on this WebView; callers
        // compare only its ending, such as "rgpd.html".
        return shadowOf(page).getLastLoadedUrl();
    }

    /** Taps [id] and returns the title and text of the explanation dialog that opens, then closes it. */
    private static String explanation(SettingsActivity settings, int id) throws Exception {
        settings.findViewById(id).performClick();
        StartApp.settle();
        // The fragment is found by tag on the settings screen's fragment manager; if no such
        // fragment is there, the cast value is null and the call fails with a
        // NullPointerException, and requireDialog throws if the fragment holds no dialog.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("CustomDialogTitleBody")).requireDialog();
        // Title and message are joined with "|", giving "Title|Body", so a caller can compare both
        // parts or only the title prefix.
        String text = ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + "|" + ((TextView) dialog.findViewById(android.R.id.message)).getText();
        // The dialog is closed before returning because every call looks the dialog up by the same
        // tag, which keeps one such dialog at a time.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        return text;
    }

    @Test
    public void fromTheMenuSwitchStoresTheChoiceAndEntriesOpenTheirPages() throws Exception {
        // logIn returns the home screen, whose menu button opens MenuHomeActivity.
        LoginActivityTest.logIn().findViewById(R.id.act_home_butt_menu).performClick();
        startedActivity(MenuHomeActivity.class).findViewById(R.id.act_home_menu_settings).performClick();
        // Settings is built from the intent the menu entry actually started, so it receives the
        // same extras as in the app.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        SettingsActivity settings = controller.get();

        Switch tracking = settings.findViewById(R.id.act_sett_swith_tracking);
        // Consent is read first rather than assumed, so the check holds whichever state the
        // session starts in; one click must invert it.
        boolean before = PrivacyConsentManager.instance.hasConsent(settings);
        assertEquals(before, tracking.isChecked());
        tracking.performClick();
        assertEquals(!before, PrivacyConsentManager.instance.hasConsent(settings));

        assertTrue(openedPage(settings, R.id.act_sett_butt_cgu).endsWith("cgu_v1.html"));
        assertTrue(openedPage(settings, R.id.act_sett_butt_RGPD).endsWith("rgpd.html"));
        assertTrue(openedPage(settings, R.id.act_sett_butt_license).endsWith("OpenSourceLicenses-Android.html"));
        assertTrue(openedPage(settings, R.id.act_sett_butt_cookies).endsWith("mtnlgl.html"));

        // Only the audience-tracking explanation is compared in full; the other two are checked on
        // their "Title|" prefix.
        assertEquals(settings.getString(R.string.act_cgu_dialog_explaination_title_audience_tracking) + "|" + settings.getString(R.string.act_cgu_dialog_explaination_body_audience_tracking),
                explanation(settings, R.id.audience_tracking_tv));
        assertTrue(explanation(settings, R.id.mandatory_tracking_tv).startsWith(settings.getString(R.string.act_cgu_dialog_explaination_title_mandatory_tracking) + "|"));
        assertTrue(explanation(settings, R.id.geoloc_tv).startsWith(settings.getString(R.string.act_cgu_dialog_explaination_title_geoloc) + "|"));
        // an explanation open while the phone turns comes back with its texts
        settings.findViewById(R.id.geoloc_tv).performClick();
        // Settling shows the geolocation dialog before the activity is rebuilt.
        StartApp.settle();
        // recreate destroys and rebuilds the activity, so the dialog found afterwards must have
        // been restored by the new fragment manager.
        SettingsActivity turned = controller.recreate().get();
        StartApp.settle();
        AlertDialog again = (AlertDialog) ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("CustomDialogTitleBody")).requireDialog();
        assertEquals(settings.getString(R.string.act_cgu_dialog_explaination_title_geoloc), ((TextView) again.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // From here on the rebuilt activity is used, since the first instance has been destroyed.
        settings = turned;

        settings.findViewById(R.id.act_sett_butt_settings).performClick();
        StartApp.settle();
        Intent system = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // The data URI is "package:" followed by the app's package name, which the system uses to
        // open this app's details page.
        assertEquals("package:" + settings.getPackageName(), system.getDataString());
    }

    @Test
    public void fromTheConsentDialogTrackingCanBeTurnedOnThenTheStartGoesOn() throws Exception {
        ActivityController<SplashPubActivity> controller = Robolectric.buildActivity(SplashPubActivity.class).setup();
        SplashPubActivity splash = controller.get();
        // Settling lets the splash screen's start work run and show its first dialog.
        StartApp.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting that dialog leads to the "firstlaunch" consent fragment, whose preferences
        // button opens the settings screen.
        StartApp.settle();
        ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("firstlaunch")).requireDialog()
                .findViewById(R.id.butt_preferences).performClick();
        StartApp.settle();
        SettingsActivity settings = startedActivity(SettingsActivity.class);

        Switch tracking = settings.findViewById(R.id.act_sett_swith_tracking);
        // On this first run no consent has been given yet, so the switch starts off and one tap
        // turns it on.
        assertFalse(tracking.isChecked());
        tracking.performClick();
        assertTrue(PrivacyConsentManager.instance.hasConsent(settings));
        settings.findViewById(R.id.act_settings_menu_butt_close).performClick();
        StartApp.settle();
        // The close button only finishes settings; the splash screen stays under it.
        assertTrue(settings.isFinishing());

        // back on the start screen, which goes on to the server's message
        controller.pause().resume();
        // pause() then resume() replays the return to the splash screen, which resumes its start
        // sequence and shows the message's second button.
        StartApp.settle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.act_splash_butt_2).getVisibility());
    }
}
