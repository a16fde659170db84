package fr.fenmeria.welmevio.esesame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.openHub;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.esesame.webview.SsoEsesameWebView;
import fr.fenmeria.welmevio.utils.AppPreferences;

import javascript.JavascriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import start.StartApp;

/**
 * Web self-care: for a customer whose home model opens the self-care web view, the hub's accident
 * tile opens the self-care declaration page, signed in by the app; the page's closing message ends
 * the screen once the claims and the home are refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoEsesameActivityTest extends AppTest {

    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /** Logs in the stand-in's web self-care customer (identifier, region, keypad code) and returns home. */
    static HomeActivity logInSelfcareCustomer() throws Exception {
        AppPreferences.getInstance().setCrCode("101");
        AppPreferences.getInstance().setCrName("Région Nord");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_edit_id)).setText("23456789012");
        StartApp.settle();
        for (char digit : "135790".toCharArray()) {
            for (int key : KEYS) {
                Button button = login.findViewById(key);
                if (button.getText().toString().equals(String.valueOf(digit))) {
                    button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                }
            }
        }
        login.findViewById(R.id.act_login_butt_login).performClick();
        StartApp.settle();
        return startedActivity(HomeActivity.class);
    }

    @Test
    public void selfcareDeclarationPageLoadsSignedInAndItsClosingEndsTheScreen() throws Exception {
        Activity hub = openHub(logInSelfcareCustomer(), "auto", R.id.navigation_sinister);
        hub.findViewById(R.id.tab_declare_btn).performClick();
        StartApp.settle();
        hub.findViewById(R.id.auto_accident_tile).performClick();
        StartApp.settle();
        SsoEsesameActivity selfcare = startedActivity(SsoEsesameActivity.class);
        StartApp.settle();

        SsoEsesameWebView page = selfcare.findViewById(R.id.sso_esesame_webview);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
        assertEquals(backend.baseUrl() + "smartphone/login", loaded.baseUrl);
        assertTrue(loaded.data, loaded.data.contains("Déclarer un sinistre") && loaded.data.contains("Lucas Petit"));

        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface("Android");
        bridge.onPostMessageFetched("{\"version\":\"1\",\"message_type\":\"webview\",\"step_id\":\"ASK_FOR_CLOSING\"}");
        StartApp.settle();
        assertTrue(selfcare.isFinishing());
    }
}
