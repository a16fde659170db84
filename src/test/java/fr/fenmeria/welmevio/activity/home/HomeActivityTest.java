/*
 * Checks what the home list shows and where its rows lead, both for a user with contracts logged
 * in through LoginActivityTest.logIn and for one without, logged in through logInAs. Rows are
 * found by their text and tapped, and the started intent is read from the application's shadow.
 * rowTexts scrolls the list so that off-screen rows are bound before they are read. logInAs also
 * serves other tests: it returns the login screen after that screen has handed over to the home.
 */
package fr.fenmeria.welmevio.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.checklist.CheckListActivity;
import fr.fenmeria.welmevio.activity.comm.NumUtilsActivity;
import fr.fenmeria.welmevio.activity.reflexes.ReflexDetailsActivity;
import fr.fenmeria.welmevio.activity.reflexes.ReflexesActivity;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/** The home rows: universe tiles, attestations or the no-contract text, then the option rows. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {

    /**
     * The keypad's ten digit buttons, searched by their shown label rather than assumed to hold
     * the digits in id order.
     */
    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /** Logs in as the data file's user [identifier] (region 101) and returns the login screen once it has moved on. */
    public static LoginActivity logInAs(String identifier, String code) throws Exception {
        // The region code and name are stored before the login screen is built.
        AppPreferences.getInstance().setCrCode("101");
        AppPreferences.getInstance().setCrName("Région Nord");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_edit_id)).setText(identifier);
        StartApp.settle();
        // For each digit of the code, every key whose label equals it gets one touch-up event, and
        // a digit that no key shows enters nothing. MotionEvent.obtain is given times 0,
        // ACTION_UP, position 0,0 and no meta state.
        for (char digit : code.toCharArray()) {
            for (int key : KEYS) {
                Button button = login.findViewById(key);
                if (button.getText().toString().equals(String.valueOf(digit))) {
                    button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                }
            }
        }
        // Login is tapped only after the identifier and all digits are in; settle lets the sign-in
        // finish and the home start.
        login.findViewById(R.id.act_login_butt_login).performClick();
        StartApp.settle();
        return login;
    }

    /** Taps the home row showing [text] and returns the intent it started. */
    private static Intent tapRow(HomeActivity home, String text) {
        // homeRow finds the row inside act_home_univers_options. getNextStartedActivity returns
        // null if the tap started nothing, which makes the callers' getComponent throw.
        homeRow(home, R.id.act_home_univers_options, text).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of every home row, scrolled into view one by one. */
    private static String rowTexts(HomeActivity home) {
        // The RecyclerView binds only the rows in view, so each position is scrolled to and the
        // main looper idled before the screen texts are taken. A row can appear in several
        // snapshots, which does no harm to contains checks.
        RecyclerView rows = home.findViewById(R.id.act_home_rv);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            texts.append(texts(home)).append('|');
        }
        return texts.toString();
    }

    @Test
    public void optionRowsOpenTheirScreensAndTheDiscoverLink() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        // An extra settle after logIn lets the home rows load before they are tapped.
        StartApp.settle();

        assertEquals(NumUtilsActivity.class.getName(), tapRow(home, "Numéros utiles").getComponent().getClassName());
        Intent checkLists = tapRow(home, "Check-lists");
        assertEquals(CheckListActivity.class.getName(), checkLists.getComponent().getClassName());
        // The check-lists screen is built from the row's intent to show that it opens.
        Robolectric.buildActivity(CheckListActivity.class, checkLists).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent reflexesIntent = tapRow(home, "Réflexes à adopter");
        assertEquals(ReflexesActivity.class.getName(), reflexesIntent.getComponent().getClassName());
        ReflexesActivity reflexes = Robolectric.buildActivity(ReflexesActivity.class, reflexesIntent).setup().get();
        // The breakdown tile opens the details for reflex id 102, flagged as coming from the home.
        reflexes.findViewById(R.id.panne_tile).performClick();
        Intent details = shadowOf(reflexes).getNextStartedActivity();
        assertEquals(ReflexDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(102, details.getIntExtra(AppConstants.REFLEX_ID_EXTRA, 0));
        assertTrue(details.getBooleanExtra("isFromHome", false));
        // The discover row opens an ACTION_VIEW link rather than a screen.
        Intent discover = tapRow(home, "Découvrir nos univers");
        assertEquals(Intent.ACTION_VIEW, discover.getAction());
        assertEquals("https://insurer.example/decouvrir-nos-univers", discover.getDataString());
    }

    @Test
    public void userWithoutContractGetsTheNoContractRowAndNoDiscoverLink() throws Exception {
        // This identifier and code belong to the data file's user without contracts.
        logInAs("10987654321", "135790");
        HomeActivity home = startedActivity(HomeActivity.class);

        String texts = rowTexts(home);
        assertTrue(texts, texts.contains(home.getString(R.string.home_no_contracts)));
        assertTrue(texts, texts.contains("Check-lists"));
        assertFalse(texts, texts.contains(home.getString(R.string.home_attestations_title)));
        assertFalse(texts, texts.contains("Découvrir nos univers"));
        // The auto title is compared in upper case on both sides, so the check holds whatever case
        // the tile uses.
        assertFalse(texts, texts.toUpperCase().contains(home.getString(R.string.act_universes_auto_title).toUpperCase()));
    }
}
