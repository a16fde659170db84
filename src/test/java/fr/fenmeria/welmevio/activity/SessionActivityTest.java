package fr.fenmeria.welmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.menu.MenuHomeActivity;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.receiver.AlarmSessionRefreshReceiver;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** The session rules: token refresh, the warning before the end, logout from the menu, the background timeout. */
@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest extends AppTest {

    private static int homeCall(String accessToken) throws Exception {
        // execute() runs the call synchronously, and only the status code is kept.
        return new RetrofitClient().getApiService().acceuil("Bearer " + accessToken, "device").execute().code();
    }

    @Test
    public void refreshBroadcastRenewsTheToken() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        String before = SessionManager.getInstance().getAuthToken().getAccess_token();

        // setPackage limits the broadcast to the app's own receivers; the refresh extra asks for a
        // renewal.
        home.sendBroadcast(new Intent("fr.fenmeria.welmevio").setPackage(home.getPackageName()).putExtra("refresh", true));
        StartApp.settle();

        String after = SessionManager.getInstance().getAuthToken().getAccess_token();
        // A new token must differ from the old one and be accepted by the backend with 200.
        assertNotEquals(before, after);
        assertEquals(200, homeCall(after));
    }

    @Test
    public void returnAfterTheWarningExtendsTheSession() throws Exception {
        LoginActivityTest.logIn();
        // A home screen is built under a controller here so that its lifecycle can be driven step
        // by step.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        StartApp.settle();
        // Setting up the home requests POST_NOTIFICATIONS first.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home.get()).getLastRequestedPermission().requestedPermissions[0]);
        // The home is paused and stopped so the warning arrives while the app is in the
        // background.
        home.pause().stop();
        String before = SessionManager.getInstance().getAuthToken().getAccess_token();

        // The alarm receiver is called directly with the action string from resources; it posts
        // exactly one notification.
        new AlarmSessionRefreshReceiver().onReceive(home.get(), new Intent(home.get().getString(R.string.receiver_alarm_refresh)));
        assertEquals(1, shadowOf(home.get().getSystemService(NotificationManager.class)).getAllNotifications().size());
        // Coming back to the foreground after the warning is what renews the token.
        home.restart().start().resume();
        StartApp.settle();

        String after = SessionManager.getInstance().getAuthToken().getAccess_token();
        assertNotEquals(before, after);
        assertEquals(200, homeCall(after));
    }

    @Test
    public void logoutRevokesTheTokenAndReturnsToLogin() throws Exception {
        LoginActivityTest.logIn();
        String token = SessionManager.getInstance().getAuthToken().getAccess_token();
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class).setup().get();

        menu.findViewById(R.id.act_home_menu_logout).performClick();
        StartApp.settle();

        // Logout starts the login screen, clears the logged-in state, and makes the backend reject
        // the old token with 401.
        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(401, homeCall(token));
    }

    @Test
    public void longStayInTheBackgroundEndsTheSession() throws Exception {
        LoginActivityTest.logIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        // idleFor advances the main looper's clock to one minute past the timeout and runs
        // whatever was scheduled within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(AppConstants.inactivityTimeoutMinutes + 1));
        home.restart().start().resume();
        StartApp.settle();

        // The latest dialog must be showing the background-timeout message, and the session has
        // already ended.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(home.get().getString(R.string.session_bg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
