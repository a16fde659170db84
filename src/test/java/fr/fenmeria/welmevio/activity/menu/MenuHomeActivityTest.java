/*
 * Exercises each side-menu entry, and logout, for a logged-in user. openMenu taps the home's menu
 * button and keeps the menu's intent, and tapEntry builds a fresh MenuHomeActivity from it for
 * each entry, so each tap's started intent is read on its own. Legal entries share CGUActivity and
 * are told apart by boolean extras, and discover asks for confirmation before leaving the app.
 * Logout must end the session locally, and when the backend is up it must also revoke the token
 * there.
 */
package fr.fenmeria.welmevio.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.contactform.ContactFormActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivityTest;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/** The side menu opened from the home's menu button: each entry, and logout with and without the server. */
@RunWith(RobolectricTestRunner.class)
public class MenuHomeActivityTest extends AppTest {

    /** Opens the menu from the home's menu button. */
    private static Intent openMenu(HomeActivity home) throws Exception {
        // The intent, not the screen, is returned so tapEntry can build one untouched menu per
        // entry.
        home.findViewById(R.id.act_home_butt_menu).performClick();
        return startedActivity(MenuHomeActivity.class).getIntent();
    }

    /** Taps the entry [id] on a fresh menu and returns the intent it started. */
    private static Intent tapEntry(Intent menuIntent, int id) throws Exception {
        // A new menu per call means getNextStartedActivity sees only this entry's intent, and it
        // returns null when the tap started nothing.
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class, menuIntent).setup().get();
        menu.findViewById(id).performClick();
        StartApp.settle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        Intent menuIntent = openMenu(LoginActivityTest.logIn());

        Intent cgu = tapEntry(menuIntent, R.id.act_home_menu_cgu);
        assertEquals(CGUActivity.class.getName(), cgu.getComponent().getClassName());
        // CGU and RGPD are the same screen, opened with isCGU or isRGPD set.
        assertTrue(cgu.getBooleanExtra("isCGU", false));
        assertTrue(tapEntry(menuIntent, R.id.act_home_menu_RGPD).getBooleanExtra("isRGPD", false));
        Intent legal = tapEntry(menuIntent, R.id.act_home_menu_cookies);
        assertEquals(CGUActivity.class.getName(), legal.getComponent().getClassName());
        // The cookies entry sets none of the three flags, and that page's title shows the app
        // version.
        assertFalse(legal.getBooleanExtra("isCGU", false) || legal.getBooleanExtra("isRGPD", false) || legal.getBooleanExtra("isLicense", false));
        CGUActivity legalPage = Robolectric.buildActivity(CGUActivity.class, legal).setup().get();
        assertEquals("Version de l'application 1.0", ((TextView) legalPage.findViewById(R.id.act_cgu_title)).getText().toString());
        // Accessibility opens a web link, read from the intent's data.
        assertEquals("https://insurer.example/pages/declaration-accessibilite/", tapEntry(menuIntent, R.id.act_home_menu_accessibility).getDataString());
        assertEquals(ContactFormActivity.class.getName(), tapEntry(menuIntent, R.id.act_home_menu_contact_form).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tapEntry(menuIntent, R.id.act_home_menu_settings).getComponent().getClassName());

        // discover: the leave-app confirmation, then the home model's URL
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.act_home_menu_discover).performClick();
        // Discover first shows the exit_app confirmation, and only its positive button starts the
        // link.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(menu.getString(R.string.exit_app), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals("https://videos.insurer.example/presentation-application", shadowOf(menu).getNextStartedActivity().getDataString());

        // review, shown to an active account
        menu.findViewById(R.id.act_home_menu_review).performClick();
        StartApp.settle();
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("ReviewDialog"));
    }

    @Test
    public void userWithoutContractHasNoReviewAndDiscoverFallsBackToTheVideo() throws Exception {
        // Logs in the user without contracts; openMenu then takes the home that this login
        // started.
        HomeActivityTest.logInAs("10987654321", "135790");
        MenuHomeActivity menu = Robolectric.buildActivity(MenuHomeActivity.class, openMenu(startedActivity(HomeActivity.class))).setup().get();

        // This user's review entry is gone from the layout.
        assertEquals(View.GONE, menu.findViewById(R.id.act_home_menu_review).getVisibility());
        menu.findViewById(R.id.act_home_menu_discover).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // The link started is whatever getDiscoverUrl returns for this user, not the URL the user
        // with contracts gets.
        assertEquals(menu.getDiscoverUrl(), shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutRevokesTheTokenThenOpensLogin() throws Exception {
        Intent menuIntent = openMenu(LoginActivityTest.logIn());
        // The token is kept before logout so it can be tried against the backend afterwards.
        String token = SessionManager.getInstance().getAuthToken().getAccess_token();

        Intent login = tapEntry(menuIntent, R.id.act_home_menu_logout);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly these two: login opens in a cleared task, so back cannot
        // return to the session.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // A call to the home endpoint with the old token must now get 401, which shows that the
        // backend revoked it.
        HttpURLConnection home = (HttpURLConnection) new URL(backend.baseUrl() + "api/accueil").openConnection();
        home.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, home.getResponseCode());
    }

    @Test
    public void logoutWithoutTheServerStillLogsOutLocally() throws Exception {
        Intent menuIntent = openMenu(LoginActivityTest.logIn());
        // With the backend stopped the revoke call fails, yet the menu still opens login and the
        // local session ends.
        backend.stop();

        Intent login = tapEntry(menuIntent, R.id.act_home_menu_logout);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
