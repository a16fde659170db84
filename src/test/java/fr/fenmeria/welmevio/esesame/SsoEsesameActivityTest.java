/*
 * Drives the app from login through the auto hub's declare tab to the self-care web screen. It
 * then checks the page loaded into the web view, and that a closing message passed through the
 * page's JavaScript bridge makes the screen finish.
 */
package fr.fenmeria.welmevio.esesame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivityTest.openHub;

import android.app.Activity;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivityTest;
import fr.fenmeria.welmevio.esesame.webview.SsoEsesameWebView;

import javascript.JavascriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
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

    @Test
    public void selfcareDeclarationPageLoadsSignedInAndItsClosingEndsTheScreen() throws Exception {
        HomeActivityTest.logInAs("23456789012", "135790");
        // openHub starts from the home screen the login led to and opens the auto hub on its
        // claims tab; the declare button is then tapped on that tab.
        Activity hub = openHub(startedActivity(HomeActivity.class), "auto", R.id.navigation_sinister);
        hub.findViewById(R.id.tab_declare_btn).performClick();
        // Each tap is followed by StartApp.settle before the next lookup, so the step reads the
        // screen the tap led to.
        StartApp.settle();
        hub.findViewById(R.id.auto_accident_tile).performClick();
        StartApp.settle();
        // startedActivity builds the self-care screen the tile asked for; the settle after it lets
        // the page reach the web view.
        SsoEsesameActivity selfcare = startedActivity(SsoEsesameActivity.class);
        StartApp.settle();

        SsoEsesameWebView page = selfcare.findViewById(R.id.sso_esesame_webview);
        // The shadow keeps the last loadDataWithBaseURL call, so the test sees the HTML the screen
        // injected rather than a URL it navigated to.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
        // The base URL is the backend's login path, against which the page's relative links
        // resolve.
        assertEquals(backend.baseUrl() + "smartphone/login", loaded.baseUrl);
        assertTrue(loaded.data, loaded.data.contains("Déclarer un sinistre") && loaded.data.contains("Lucas Petit"));

        // The bridge is the object registered under the JavaScript name Android; calling
        // onPostMessageFetched directly feeds it a message as if the page had posted it.
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface("Android");
        bridge.onPostMessageFetched("{\"version\":\"1\",\"message_type\":\"webview\",\"step_id\":\"ASK_FOR_CLOSING\"}");
        StartApp.settle();
        assertTrue(selfcare.isFinishing());
    }
}
