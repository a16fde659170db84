/*
 * Logs a user in through the login screen and checks what follows. The stored region and the typed
 * identifier make the screen fetch a keypad; the code is then typed on it digit by digit, and the
 * login button's outcome is read from the next started activity. logIn chains these steps and also
 * builds the HomeActivity from that intent, so other tests reuse it to start logged in. The tests
 * cover a good code, a refused code showing the server's message, and a keypad used after its
 * timeout.
 */
package fr.fenmeria.welmevio.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** The login job against the backend stand-in: identifier, region, keypad code, then home. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /**
     * Keys in layout order, which is not the order of their labels, so typeCode reads each key's
     * label.
     */
    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /** Opens login with the stand-in's region chosen and the identifier typed, which asks for the keypad. */
    static LoginActivity loginWithKeypad(String identifier) throws Exception {
        // Region set before the activity is built, since setup runs its creation with these
        // preferences.
        AppPreferences.getInstance().setCrCode("101");
        AppPreferences.getInstance().setCrName("Région Nord");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_edit_id)).setText(identifier);
        // Typing the identifier asks for the keypad; settle waits for that request and for the
        // keys to receive their digits.
        StartApp.settle();
        return login;
    }

    /** Types the code on the keypad, whose keys show the digits in the order the server sent. */
    static void typeCode(LoginActivity login, String code) {
        for (char digit : code.toCharArray()) {
            // For each digit, all ten keys are scanned and those labelled with it are tapped; a
            // digit with no such key is skipped without error.
            for (int key : KEYS) {
                Button button = login.findViewById(key);
                if (button.getText().toString().equals(String.valueOf(digit))) {
                    // A single ACTION_UP event at time zero stands for the tap, so code 246813
                    // gives six events.
                    button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                }
            }
        }
    }

    /** Logs the stand-in's user in and returns the home screen that opens. */
    public static HomeActivity logIn() throws Exception {
        LoginActivity login = loginWithKeypad("12345678901");
        typeCode(login, "246813");
        login.findViewById(R.id.act_login_butt_login).performClick();
        StartApp.settle();
        // Robolectric does not start the next activity by itself. The intent is taken and
        // HomeActivity is built from it, keeping its extras.
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        passPermissionRequest();
        return opened;
    }

    @Test
    public void goodCodeOpensHomeWithTheUsersUniverses() throws Exception {
        HomeActivity home = logIn();
        StartApp.settle();

        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertTrue(AppPreferences.getInstance().isUserLoggedIn());
        // Both sides are upper-cased, so titles shown in capitals still match.
        String texts = texts(home).toUpperCase();
        assertTrue(texts, texts.contains(home.getString(R.string.act_universes_auto_title).toUpperCase()));
        assertTrue(texts, texts.contains(home.getString(R.string.act_universes_habitation_title).toUpperCase()));
        assertTrue(texts, texts.contains(home.getString(R.string.act_universes_sante_title).toUpperCase()));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = loginWithKeypad("12345678901");
        typeCode(login, "111111");
        login.findViewById(R.id.act_login_butt_login).performClick();
        StartApp.settle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Identifiant ou code personnel incorrect. Veuillez vérifier votre saisie.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No started activity means the refused login stayed on its screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void keypadRefusesDigitsOnceItsTimeIsUp() throws Exception {
        LoginActivity login = loginWithKeypad("12345678901");
        // Advances the main looper's clock one second past GRID_TIMEOUT; the next assertion checks
        // the elapsed clock really moved that far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConstants.GRID_TIMEOUT + 1000));
        assertTrue(SystemClock.elapsedRealtime() > AppConstants.GRID_TIMEOUT);
        // One digit is enough to meet the expired keypad.
        typeCode(login, "2");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.ws_error_timeout_saisie),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
