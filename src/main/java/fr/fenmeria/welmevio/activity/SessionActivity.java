/*
 * Guards a logged-in session for every activity built on this class. It writes the last-touch and
 * went-to-background times into the "PCK_PREF" shared preferences and checks them through
 * AppHelpers on each touch release and each resume; when a check fails, the session ends. Static
 * flags set from elsewhere (refresh requested, check pending, logout requested, expiring) are
 * shared by all instances and acted on in onResume, which may call the token refresh web service
 * or log out. Ending a session zeroes both times, calls KoinModules.closeSessionScope, sends a
 * revoke call when a token exists, clears SessionManager and shows a dialog. It also maps an event
 * domain code to an activity theme plus dialog style and colors, which subclasses read through
 * getters.
 */
package fr.fenmeria.welmevio.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.di.KoinModules;
import app.util.ContextExtensionsKt;
import app.util.ContractUtils;

import dialogs.AlertDialogs;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.AuthToken;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.network.RestError;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import session.ClientCleaner;
import session.SessionRefreshedEvent;

import okhttp3.ResponseBody;

public class SessionActivity extends AppCompatActivity {
    private int eventIndex;
    /**
     * Dialog style picked by the apply*Theme methods, separate from the activity theme passed to
     * setTheme; it stays 0 until applyEvenementTheme meets a known domain code.
     */
    private int themeResId;
    /**
     * White with alpha 0.6666667, set by every applyEvenementTheme call whatever the domain code.
     */
    private int overlayColor;
    private int darkColor;
    private int mosaicColor2;
    private int mosaicColor3;
    private int lightColor;
    /**
     * Closed by dismissDialog before each expiry or error dialog, and dismissed and released in
     * onDestroy.
     */
    private AlertDialog sessionDialog = null;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so broadcasts are
     * handled only while this activity is in the foreground.
     */
    private SessionReceiver sessionReceiver;
    private int titleColor;

    /**
     * Shared by all instances; onResume clears it before calling refreshSession, so one request
     * gives one refresh.
     */
    private static boolean refreshRequested = false;
    /**
     * When true, onResume runs the home model check and a successful refresh calls
     * ClientCleaner.clean; it stays true until setSessionCheckPending(false).
     */
    private static boolean sessionCheckPending = false;
    /**
     * Forces a logout on the next onResume; clearSession resets it to false.
     */
    private static boolean logoutRequested = false;
    /**
     * Together with a logged-in user, asks onResume for the home model check; performRefresh
     * clears it at its start.
     */
    private static boolean sessionExpiring = false;
    /**
     * Null until the first onCreate of any instance creates the list.
     */
    private static List<Activity> activityStack = null;
    /**
     * True from an onPause until the next onResume of any instance.
     */
    private static boolean inBackground = false;

    public static List<Activity> getActivityStack() {
        return activityStack;
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    private void dismissDialog() {
        if (sessionDialog != null && sessionDialog.isShowing()) sessionDialog.dismiss();
    }

    /**
     * Zeroing both times first means the next touch is treated as fresh (a last touch of 0 passes)
     * and the background check in onResume and restoreSession is skipped. commit writes them
     * synchronously, before the revoke call is sent.
     */
    private void clearSession() {
        getSharedPreferences("PCK_PREF", MODE_PRIVATE).edit().putLong("PCK_APP_LAST_TOUCH", 0).commit();
        getSharedPreferences("PCK_PREF", MODE_PRIVATE).edit().putLong("PCK_APP_BACKGROUND", 0).commit();
        logoutRequested = false;

        KoinModules.closeSessionScope(this);

        // With no token there is nothing to revoke, so SessionManager is cleared at once.
        if (SessionManager.getInstance().getAuthToken() == null) {
            SessionManager.getInstance().clearSession();
        } else {
            String token = SessionManager.getInstance().getAuthToken().getAccess_token();
            String authorizationHeader = DeviceInfo.getAuthorizationHeader(getString(R.string.ws_header_auth)).trim();
            String deviceId = DeviceInfo.getDeviceId(this);
            RetrofitClient retrofitClient = new RetrofitClient();
            // Asynchronous: SessionManager keeps the token until a callback runs. Both callbacks
            // clear it, so a failed or rejected revoke still ends the session on this device.
            retrofitClient.getApiService().revoke(authorizationHeader, deviceId, token).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    SessionManager.getInstance().clearSession();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    SessionManager.getInstance().clearSession();
                }
            });
        }
    }

    /**
     * This runs from onCreate whenever saved state exists.
     * The keys match those written in onSaveInstanceState.
     */
    private void restoreSession(Bundle savedInstanceState) {
        String homeModelJson = savedInstanceState.getString("AcceuilModel");
        AcceuilModel homeModel = (AcceuilModel) AppHelpers.fromJson2(homeModelJson, AcceuilModel.class);
        SessionManager.getInstance().setHomeModel(homeModel);

        String authTokenJson = savedInstanceState.getString("AuthToken");
        AuthToken authToken = (AuthToken) AppHelpers.fromJson2(authTokenJson, AuthToken.class);
        SessionManager.getInstance().setAuthToken(authToken);

        // getLong returns 0 for a missing key, and 0 means no time was recorded, so the expiry
        // check is skipped.
        long lastBackgroundAt = savedInstanceState.getLong("BgTime");
        // Runs during onCreate, before this instance joins activityStack, so the inactivity dialog
        // shows on the recreated activity.
        if (lastBackgroundAt != 0 && AppHelpers.isSessionExpired(lastBackgroundAt)) {
            handleBackgroundExpiry();
        }
    }

    public static void setRefreshRequested(boolean value) {
        refreshRequested = value;
    }

    public static void setSessionCheckPending(boolean value) {
        sessionCheckPending = value;
    }

    /**
     * Replaces the shared list; onCreate only creates a new one when this is null.
     */
    public static void setActivityStack(List<Activity> activities) {
        activityStack = activities;
    }

    public static void setSessionExpiring(boolean expiring) {
        sessionExpiring = expiring;
    }

    public static void setLogoutRequested(boolean value) {
        logoutRequested = value;
    }

    /**
     * Closes any open dialog first, then ends the session, then shows the inactivity message, so
     * only the new dialog is left.
     */
    private void handleBackgroundExpiry() {
        dismissDialog();
        clearSession();
        AlertDialogs.showInactivityDialog(this, getString(R.string.session_bg), getString(R.string.ok));
    }

    /**
     * Each apply*Theme method sets the dialog style and five colors from that domain's color
     * resources. Here both mosaic colors reuse the dark color, and the dialog style is
     * DialogUniversAuto, the same one applyAutoTheme uses.
     */
    private void applyScolaireTheme() {
        themeResId = R.style.DialogUniversAuto;
        titleColor = ContextCompat.getColor(this, R.color.univers_scolaire_title);
        lightColor = ContextCompat.getColor(this, R.color.univers_scolaire_light);
        darkColor = ContextCompat.getColor(this, R.color.univers_scolaire_dark);
        mosaicColor2 = ContextCompat.getColor(this, R.color.univers_scolaire_dark);
        mosaicColor3 = ContextCompat.getColor(this, R.color.univers_scolaire_dark);
    }

    /**
     * One of the three domains with its own mosaic colors; the others reuse their dark color.
     */
    private void applyHabitationTheme() {
        themeResId = R.style.DialogUniversHabitation;
        titleColor = ContextCompat.getColor(this, R.color.univers_habitation_title);
        lightColor = ContextCompat.getColor(this, R.color.univers_habitation_light);
        darkColor = ContextCompat.getColor(this, R.color.univers_habitation_dark);
        mosaicColor2 = ContextCompat.getColor(this, R.color.univers_habitation_mosaic_2);
        mosaicColor3 = ContextCompat.getColor(this, R.color.univers_habitation_mosaic_3);
    }

    /**
     * The dialog style is DialogUniversMobiles, the same one applyMobilesTheme uses.
     */
    private void applyJuridiqueTheme() {
        themeResId = R.style.DialogUniversMobiles;
        titleColor = ContextCompat.getColor(this, R.color.univers_juridique_title);
        lightColor = ContextCompat.getColor(this, R.color.univers_juridique_light);
        darkColor = ContextCompat.getColor(this, R.color.univers_juridique_dark);
        mosaicColor2 = ContextCompat.getColor(this, R.color.univers_juridique_dark);
        mosaicColor3 = ContextCompat.getColor(this, R.color.univers_juridique_dark);
    }

    private void applyCivileTheme() {
        themeResId = R.style.DialogUniversCivile;
        titleColor = ContextCompat.getColor(this, R.color.univers_civile_title);
        lightColor = ContextCompat.getColor(this, R.color.univers_civile_light);
        darkColor = ContextCompat.getColor(this, R.color.univers_civile_dark);
        mosaicColor2 = ContextCompat.getColor(this, R.color.univers_civile_dark);
        mosaicColor3 = ContextCompat.getColor(this, R.color.univers_civile_dark);
    }

    private void applyMobilesTheme() {
        themeResId = R.style.DialogUniversMobiles;
        titleColor = ContextCompat.getColor(this, R.color.univers_mobiles_title);
        lightColor = ContextCompat.getColor(this, R.color.univers_mobiles_light);
        darkColor = ContextCompat.getColor(this, R.color.univers_mobiles_dark);
        mosaicColor2 = ContextCompat.getColor(this, R.color.univers_mobiles_dark);
        mosaicColor3 = ContextCompat.getColor(this, R.color.univers_mobiles_dark);
    }

    private void applyAccidentsTheme() {
        themeResId = R.style.DialogUniversAccidents;
        titleColor = ContextCompat.getColor(this, R.color.univers_accidents_title);
        lightColor = ContextCompat.getColor(this, R.color.univers_accidents_light);
        darkColor = ContextCompat.getColor(this, R.color.univers_accidents_dark);
        mosaicColor2 = ContextCompat.getColor(this, R.color.univers_accidents_mosaic_2);
        mosaicColor3 = ContextCompat.getColor(this, R.color.univers_accidents_mosaic_3);
    }

    private void applyAutoTheme() {
        themeResId = R.style.DialogUniversAuto;
        titleColor = ContextCompat.getColor(this, R.color.univers_auto_title);
        lightColor = ContextCompat.getColor(this, R.color.univers_auto_light);
        darkColor = ContextCompat.getColor(this, R.color.univers_auto_dark);
        mosaicColor2 = ContextCompat.getColor(this, R.color.univers_auto_mosaic_2);
        mosaicColor3 = ContextCompat.getColor(this, R.color.univers_auto_mosaic_3);
    }

    /**
     * The dialog style is EvenementLocative, the same style applyEvenementTheme passes to setTheme
     * for "GL".
     */
    private void applyLocativeTheme() {
        themeResId = R.style.EvenementLocative;
        titleColor = ContextCompat.getColor(this, R.color.univers_locative_title);
        lightColor = ContextCompat.getColor(this, R.color.univers_locative_light);
        darkColor = ContextCompat.getColor(this, R.color.univers_locative_dark);
        mosaicColor2 = ContextCompat.getColor(this, R.color.univers_locative_dark);
        mosaicColor3 = ContextCompat.getColor(this, R.color.univers_locative_dark);
    }

    /**
     * Refresh with no callback, used by onResume, the receiver and the pending check.
     */
    public void refreshSession() {
        performRefresh(null);
    }

    /**
     * sessionExpiring is cleared before the early returns, so even a skipped refresh stops the
     * next onResume from checking again for that reason. Without a token nothing happens. Without
     * a network a message dialog is shown, unless the activity is finishing. Otherwise the refresh
     * token is sent with the authorization header, device id and the ws_param_rt string.
     */
    public void performRefresh(final RefreshCallback callback) {
        sessionExpiring = false;
        if (SessionManager.getInstance().getAuthToken() == null) {
            return;
        }
        if (!AppHelpers.isNetworkAvailable(this)) {
            if (!isFinishing()) {
                AlertDialogs.showMessageDialog(this, getString(R.string.error_connection_internet), getString(R.string.ok));
            }
            return;
        }
        String deviceId = DeviceInfo.getDeviceId(this);
        final RetrofitClient retrofitClient = new RetrofitClient();
        retrofitClient.getApiService().refresh(
                DeviceInfo.getAuthorizationHeader(getString(R.string.ws_header_auth)).trim(),
                deviceId,
                getString(R.string.ws_param_rt),
                SessionManager.getInstance().getAuthToken().getRefresh_token()
        ).enqueue(new Callback<AuthToken>() {
            @Override
            public void onResponse(Call<AuthToken> call, Response<AuthToken> response) {
                // A 2xx reply stores the new token and re-runs app setup through storeTokens;
                // other activities learn of it from the SessionRefreshedEvent on the default
                // EventBus.
                if (response.isSuccessful()) {
                    storeTokens(response.body());
                    if (sessionCheckPending) ClientCleaner.clean(getBaseContext(), retrofitClient);
                    EventBus.getDefault().post(new SessionRefreshedEvent());
                } else {
                    // The error body is parsed with the same Retrofit instance's converter;
                    // responseBodyConverter takes the annotation array, which is empty here.
                    Converter<ResponseBody, RestError> converter = retrofitClient.getRetrofit().responseBodyConverter(RestError.class, new Annotation[0]);
                    handleRefreshError(response, converter);
                }
            }

            @Override
            public void onFailure(Call<AuthToken> call, Throwable t) {
                // Reached when the call itself fails, for example on an I/O error, with no HTTP
                // reply; the session-expired dialog uses the other_session_opened text.
                dismissDialog();
                AlertDialogs.showSessionExpiredDialog(SessionActivity.this, getString(R.string.other_session_opened), getString(R.string.ok));
            }

        });
    }

    /**
     * Picks the dialog text from the parsed error: "invalid_token" gives session_bg, an empty or
     * null error field gives other_session_opened, and any other value is shown as sent. If
     * parsing yields null, no dialog is shown; parse exceptions are only logged.
     */
    public void handleRefreshError(Response response, Converter<ResponseBody, RestError> converter) {
        try {
            RestError error = converter.convert(response.errorBody());
            if (error != null) {
                String message = error.getError();
                if (message != null && "invalid_token".equals(message)) {
                    dismissDialog();
                    message = getString(R.string.session_bg);
                    AlertDialogs.showSessionExpiredDialog(this, message, getString(R.string.ok));
                } else {
                    dismissDialog();
                    if (TextUtils.isEmpty(message)) {
                        message = getString(R.string.other_session_opened);
                    }
                    AlertDialogs.showSessionExpiredDialog(this, message, getString(R.string.ok));
                }
            }
        } catch (IOException e) {
            Logger.getAnonymousLogger().log(Level.WARNING, "wsAcceuil", e);
        } catch (Exception e) {
            Logger.getAnonymousLogger().log(Level.WARNING, "wsRefreshtokenFailure", e);
        }
    }

    public static class RefreshCallback {
    }

    /**
     * A null response keeps the token already held, and expiresIn is then read from that token.
     * The PCKApp init calls run in this order on every successful refresh.
     */
    public void storeTokens(AuthToken response) {
        if (response != null) {
            SessionManager.getInstance().setAuthToken(response);
        }
        AppConstants.expiresIn = SessionManager.getInstance().getAuthToken().getExpires_in();
        PCKApp.getInstance().initNetwork();
        PCKApp.getInstance().initStorage();
        PCKApp.getInstance().initTracking();
        PCKApp.getInstance().initAnalytics();
    }


    /**
     * domainId must be non-null, because a switch on a null String throws NullPointerException. An
     * unknown code leaves the activity theme unchanged and keeps the previous dialog style and
     * colors (0 on a new instance). setTheme affects only views inflated after it, so this has to
     * run before the content view is set.
     */
    public void applyEvenementTheme(String domainId) {
        eventIndex = -1;
        overlayColor = DrawableUtils.withAlpha(Color.WHITE, 0.6666667f);
        switch (domainId) {
            case "GL":
                setTheme(R.style.EvenementLocative);
                applyLocativeTheme();
                break;
            case "GS":
                setTheme(R.style.EvenementScolaire);
                applyScolaireTheme();
                break;
            case "PJ":
                setTheme(R.style.EvenementPj);
                applyJuridiqueTheme();
                break;
            case "RC":
            // Both codes share the civil liability styles.
            case "RCVP":
                setTheme(R.style.EvenementRc);
                applyCivileTheme();
                break;
            case "GAV":
                setTheme(R.style.EvenementAcc);
                applyAccidentsTheme();
                break;
            case "Auto":
                setTheme(R.style.EvenementAuto);
                applyAutoTheme();
                break;
            case "Habitation":
                setTheme(R.style.EvenementHab);
                applyHabitationTheme();
                break;
            case "ATMATP":
                setTheme(R.style.EvenementMobiles);
                applyMobilesTheme();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the same time that dispatchTouchEvent writes on each touch that passes, restarting
     * the inactivity window.
     */
    public void touchSession() {
        getSharedPreferences("PCK_PREF", MODE_PRIVATE).edit().putLong("PCK_APP_LAST_TOUCH", SystemClock.elapsedRealtime()).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on the finger-up action, so a gesture is counted once. A touch passes when
        // there was no earlier touch (0) or the last one is recent, and the user is logged out or
        // the home model is still loaded. Example: after clearSession the stored value is 0, so
        // the first touch passes and writes the current elapsedRealtime.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Ends the session after too long an inactivity or when the home data is gone
            long lastTouchTime = getSharedPreferences("PCK_PREF", MODE_PRIVATE).getLong("PCK_APP_LAST_TOUCH", 0);
            if ((lastTouchTime == 0 || AppHelpers.isInteractionRecent(lastTouchTime)) && (!AppPreferences.getInstance().isUserLoggedIn() || SessionManager.getInstance().getHomeModel() != null)) {
                getSharedPreferences("PCK_PREF", MODE_PRIVATE).edit().putLong("PCK_APP_LAST_TOUCH", SystemClock.elapsedRealtime()).commit();
            } else {
                handleBackgroundExpiry();
                // Returning true consumes the event, so the touched view never receives it.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Also calls ReimbursementUtils.consumeReminder; the check runs on the next onResume of any
     * instance.
     */
    public void requestSessionCheck() {
        sessionCheckPending = true;
        ReimbursementUtils.consumeReminder();
    }

    /**
     * Acted on by the next onResume of any instance, not by this one right away.
     */
    public void requestRefresh() {
        refreshRequested = true;
    }

    /**
     * The getters below return 0 until applyEvenementTheme has met a known domain code.
     */
    public int getOverlayColor() {
        return overlayColor;
    }

    public int getThemeTitleColor() { // Activity.getTitleColor() is final
        return titleColor;
    }

    public int getMosaicColor2() {
        return mosaicColor2;
    }

    public int getThemeResId() {
        return themeResId;
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getDarkColor() {
        return darkColor;
    }

    /**
     * Saved state is restored before the background time is zeroed, so restoreSession reads the
     * time from the bundle rather than from preferences. A logged-in user missing either the home
     * model or the token is logged out at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            restoreSession(savedInstanceState);
        }

        // activityStack lists live SessionActivity instances in creation order. onDestroy removes
        // this instance from it.
        if (activityStack == null) activityStack = new ArrayList<>();

        activityStack.add(this);

        sessionReceiver = new SessionReceiver();
        // A newly created activity is not coming back from the background, so any stale time is
        // cleared.
        getSharedPreferences("PCK_PREF", MODE_PRIVATE).edit()
                .putLong("PCK_APP_BACKGROUND", 0).commit();

        if (AppPreferences.getInstance().isUserLoggedIn() && (SessionManager.getInstance().getHomeModel() == null || SessionManager.getInstance().getAuthToken() == null)) {
            this.logout();
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.logInfo("onDestroy", "onDestroy");
        super.onDestroy();
        // Zeroed so that a time left by this instance's onPause does not end the session of the
        // activity shown next.
        getSharedPreferences("PCK_PREF", MODE_PRIVATE).edit()
                .putLong("PCK_APP_BACKGROUND", 0).commit();
        if (activityStack != null && !activityStack.isEmpty()) {
            activityStack.remove(this);
        }
        if (sessionDialog != null) {
            sessionDialog.dismiss();
            sessionDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The elapsedRealtime time written here is what onResume and onSaveInstanceState later
        // read for the background expiry check.
        inBackground = true;
        getSharedPreferences("PCK_PREF", MODE_PRIVATE).edit()
                .putLong("PCK_APP_BACKGROUND", SystemClock.elapsedRealtime()).commit();
        if (sessionReceiver != null) {
            unregisterReceiver(sessionReceiver);
        }

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtils.logInfo("onRestoreInstanceState", "onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;

        // Only broadcasts with this exact action reach SessionReceiver.
        IntentFilter filter = new IntentFilter("fr.fenmeria.welmevio");
        // androidx.core 1.6 has no ContextCompat.registerReceiver with flags; the framework call takes them from API 33.
        if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(sessionReceiver, filter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(sessionReceiver, filter);
        // Logging out here skips every later check in this method.
        if ((AppPreferences.getInstance().isUserLoggedIn() && SessionManager.getInstance().getHomeModel() == null) || logoutRequested) {
            logout();
        } else {
            if (refreshRequested) {
                // Cleared before refreshing so that a later resume does not refresh again.
                refreshRequested = false;
                refreshSession();
            }

            // Check session validity
            if ((sessionExpiring && AppPreferences.getInstance().isUserLoggedIn()) || sessionCheckPending) {
                // Because of the earlier logout branch, a null home model here means the user is
                // not logged in and sessionCheckPending is set; that case also logs out.
                if (SessionManager.getInstance().getHomeModel() != null) {
                    if (!ContractUtils.isHomeModelValid(SessionManager.getInstance().getHomeModel())) {
                        refreshSession();
                    }
                } else {
                    logout();
                }
            }

            // Check background expiry
            long lastBackgroundAt = getSharedPreferences("PCK_PREF", MODE_PRIVATE).getLong("PCK_APP_BACKGROUND", 0);
            // Runs after any refresh has been started; the refresh is asynchronous, so the expiry
            // dialog can appear before its reply.
            if (lastBackgroundAt != 0 && AppHelpers.isSessionExpired(lastBackgroundAt)) {
                handleBackgroundExpiry();
            }

            // Show review message if needed
            if (AppPreferences.getInstance().getReviewThankMessage()) {
                // Cleared before showing the dialog so the thank-you message shows only once.
                AppPreferences.getInstance().setReviewThankMessage(Boolean.FALSE);
                ContextExtensionsKt.showBodyDialog(this, getString(R.string.review_thank_message));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtils.logInfo("onSaveInstanceState", "onSaveInstanceState");
        // The keys match the ones restoreSession reads; the home model and token go in as JSON
        // from AppHelpers.toJson3.
        outState.putString("AcceuilModel", AppHelpers.toJson3(SessionManager.getInstance().getHomeModel()));
        outState.putString("AuthToken", AppHelpers.toJson3(SessionManager.getInstance().getAuthToken()));
        // Copies the background time so that a recreated activity can still detect expiry after
        // onCreate has zeroed the preference.
        outState.putLong("BgTime", getSharedPreferences("PCK_PREF", MODE_PRIVATE).getLong("PCK_APP_BACKGROUND", 0));
        super.onSaveInstanceState(outState);
    }


    /**
     * Same steps as handleBackgroundExpiry, but it shows the session-expired dialog instead of the
     * inactivity dialog.
     */
    public void logout() {
        dismissDialog();
        clearSession();
        AlertDialogs.showSessionExpiredDialog(this, getString(R.string.session_bg), getString(R.string.ok));
    }

    /**
     * An inner class, so it calls the methods of the activity that registered it.
     */
    public class SessionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }

        private void handleIntent(Intent intent) {
            // When both extras are true, the refresh is started first and logout runs right after,
            // before the asynchronous refresh can reply.
            if (intent.getBooleanExtra("refresh", false)) refreshSession();
            if (intent.getBooleanExtra("logout", false)) logout();
        }
    }

}
