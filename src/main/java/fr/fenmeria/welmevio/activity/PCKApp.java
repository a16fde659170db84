package fr.fenmeria.welmevio.activity;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.di.KoinModules;
import app.privacy.PrivacyConsentManager;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.network.PCKRestUrl;
import fr.fenmeria.welmevio.receiver.AlarmSessionRefreshReceiver;
import fr.fenmeria.welmevio.receiver.AlarmSessionTimeOutReceiver;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.SessionManager;

/**
 * The application: it prepares preferences, URLs, dependency injection, consent and the
 * notification channel before the first screen, and holds the session-wide set-up that screens
 * trigger.
 */
public class PCKApp extends Application {

    private static PCKApp instance;

    public static PCKApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPreferences.getInstance().init(this);
        PCKRestUrl.getInstance().init(this);
        KoinModules.startKoinApp(this);
        PrivacyConsentManager.instance.initialize(this);
        createNotificationChannel();
    }

    /** The channel that AlarmSessionRefreshReceiver posts its session warning to. */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("NOTIFICATION_CHANNEL_ID",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /** A new session starts with none of the previous session's pending warnings or logout. */
    public void initSessionComponents() {
        SessionActivity.setSessionExpiring(false);
        SessionActivity.setLogoutRequested(false);
        SessionActivity.setRefreshRequested(false);
    }

    /** Arms the session alarms for the token that the login obtained. */
    public void startSessionServices() {
        scheduleSessionAlarms();
    }

    /** The session's user is the person of the home model just stored. */
    public void refreshUserState() {
        AcceuilModel home = SessionManager.getInstance().getHomeModel();
        if (home != null && home.getPersonne() != null) {
            AppConstants.idIntPers = home.getPersonne().getIdIntPers();
        }
    }

    /** A refreshed token gets a new lifetime, so its alarms are armed again. */
    public void initNetwork() {
        scheduleSessionAlarms();
    }

    /** The refreshed tokens reach SecureStorage through AuthToken itself; nothing else is stored per token. */
    public void initStorage() {
    }

    /** Tracking reads the consent state at each event; a new token changes nothing there. */
    public void initTracking() {
    }

    /** Analytics reads the consent state at each event; a new token changes nothing there. */
    public void initAnalytics() {
    }

    /** No alarm of an ended session may fire. */
    public void onSessionCleared() {
        AlarmManager alarms = getSystemService(AlarmManager.class);
        alarms.cancel(sessionAlarm(AlarmSessionRefreshReceiver.class, R.string.receiver_alarm_refresh));
        alarms.cancel(sessionAlarm(AlarmSessionTimeOutReceiver.class, R.string.receiver_alarm_timeout));
    }

    /** Resets the photo draft of the declaration form once a declaration is sent. */
    public void resetDeclarationData() {
        AppPreferences.getInstance().setPhotoPath("");
        AppPreferences.getInstance().setPhotoPosition(0);
    }

    /**
     * The warning comes finSessionMinutes before the token ends, the timeout when it ends; both
     * are measured from now, when the token was received.
     */
    private void scheduleSessionAlarms() {
        long end = System.currentTimeMillis() + SessionManager.getInstance().getAuthToken().getExpires_in() * 1000L;
        AlarmManager alarms = getSystemService(AlarmManager.class);
        alarms.set(AlarmManager.RTC_WAKEUP, end - AppConstants.finSessionMinutes * 60_000L,
                sessionAlarm(AlarmSessionRefreshReceiver.class, R.string.receiver_alarm_refresh));
        alarms.set(AlarmManager.RTC_WAKEUP, end,
                sessionAlarm(AlarmSessionTimeOutReceiver.class, R.string.receiver_alarm_timeout));
    }

    private PendingIntent sessionAlarm(Class<?> receiver, int action) {
        Intent intent = new Intent(this, receiver).setAction(getString(action));
        return PendingIntent.getBroadcast(this, action, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
