package fr.fenmeria.welmevio.activity.universes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.fenmeria.welmevio.utils.AppPreferences;

import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** What the tests of the other universes, numbers, contact and review screens share. */
public final class UniverseTestKit {

    private UniverseTestKit() {
    }

    /** The device is a phone, so call dialogs offer the call. */
    public static void onAPhone() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    /** Pins the app's clock (the date override of the developer settings) to a day and time. */
    public static void pinClock(String date, String time) {
        AppPreferences.getInstance().setSettingDate(date);
        AppPreferences.getInstance().setSettingHours(time);
    }

    /** The screen or intent the app started next, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a button (android.R.id.button1, ...) of the dialog on top. */
    public static void tapDialog(int button) throws InterruptedException {
        StartApp.showingDialog().findViewById(button).performClick();
        StartApp.settle();
    }

    /** The shown text view that says [text] under [root]. */
    public static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
