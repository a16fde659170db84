/*
 * Checks how links with the welmevio scheme are routed. The manifest gives them to the splash
 * screen. After the login, the screen for the link's host is started, and so is home.
 * DeepLinkRouter.resolveDeepLink is also called directly to see which screen and extras each host
 * and query yield. Started screens are read one by one from the application's shadow, and a null
 * read shows that none remain.
 */
package fr.fenmeria.welmevio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.checklist.CheckListActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivityTest;
import fr.fenmeria.welmevio.activity.pub.SplashPubActivity;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links the app is opened with: received by the start screen, handed on after login to the screen of their host. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest extends AppTest {

    @Test
    public void linkOpensItsScreenAfterLogin() throws Exception {
        // checklist is the host here, so the link names a screen of its own.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welmevio://checklist"));
        // resolveActivity asks the package manager which activity the manifest's intent filters
        // give the link to; flags 0 adds no extra matching.
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashPubActivity.class.getName(), receiver.activityInfo.name);
        // setup takes the splash screen through create, start and resume with the link as its
        // intent, so the link is in hand before the login runs.
        Robolectric.buildActivity(SplashPubActivity.class, link).setup();

        HomeActivityTest.logInAs("12345678901", "246813");
        // Two starts are read: the link's screen, then home.
        assertEquals(CheckListActivity.class.getName(), nextScreen());
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void declarationLinkEndsOnTopOfHome() throws Exception {
        // The idPtgPdt query rides on a declaration link; only the screens reached after login are
        // checked here.
        Robolectric.buildActivity(SplashPubActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("welmevio://declaDallalio?idPtgPdt=PA1RC"))).setup();

        HomeActivityTest.logInAs("12345678901", "246813");
        assertEquals(DeclaFormActivity.class.getName(), nextScreen());
        assertEquals(HomeActivity.class.getName(), nextScreen());
        // Null: the login started no third screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void linkWithoutHostOpensHomeAfterLogin() throws Exception {
        // welmevio:checklist is an opaque URI, so checklist is its scheme-specific part and the
        // link has no host; it still matches the splash screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welmevio:checklist"));
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashPubActivity.class.getName(), receiver.activityInfo.name);
        Robolectric.buildActivity(SplashPubActivity.class, link).setup();

        HomeActivityTest.logInAs("12345678901", "246813");
        // Without a host no specific screen is started, so home is the one start recorded.
        assertEquals(HomeActivity.class.getName(), nextScreen());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The screen started last, which is on top. */
    private static String nextScreen() {
        // Each call removes one recorded start from the shadow, so two calls in a row see two
        // different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hostsOpenTheirUniverseOrHome() throws Exception {
        // With the session logged in, resolveDeepLink is called without the splash screen and
        // returns the intent instead of starting it.
        LoginActivityTest.logIn();
        Context context = RuntimeEnvironment.getApplication();

        // The product code in the home link picks the screen. PA1A4 gives the bottom-navigation
        // hub with INTENT_PARAM_UNIVERSE_ID 0. PA1GS gives the universes screen with universId 10.
        // The two screens read differently named extras.
        Intent product = DeepLinkRouter.resolveDeepLink(context, Uri.parse("welmevio://home?idPtgPdt=PA1A4"));
        assertEquals(BottomNavigationUniverseActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(0, product.getIntExtra("INTENT_PARAM_UNIVERSE_ID", -1));
        Intent school = DeepLinkRouter.resolveDeepLink(context, Uri.parse("welmevio://home?idPtgPdt=PA1GS"));
        assertEquals(UniversesActivity.class.getName(), school.getComponent().getClassName());
        assertEquals(10, school.getIntExtra("universId", -1));
        // numCtr on a declaration link opens the hub with its claims shown, and the contract
        // number is carried inside the crt extra.
        Intent claim = DeepLinkRouter.resolveDeepLink(context, Uri.parse("welmevio://declaDallalio?numCtr=AUT-0001"));
        assertEquals(BottomNavigationUniverseActivity.class.getName(), claim.getComponent().getClassName());
        assertTrue(claim.getBooleanExtra("INTENT_PARAM_DISPLAY_SINISTER", false));
        assertTrue(claim.getStringExtra("crt").contains("AUT-0001"));
        // An unknown host falls back to home.
        assertEquals(HomeActivity.class.getName(), DeepLinkRouter.resolveDeepLink(context, Uri.parse("welmevio://inconnu")).getComponent().getClassName());
    }
}
