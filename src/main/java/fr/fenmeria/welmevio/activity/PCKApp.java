package fr.fenmeria.welmevio.activity;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.network.PCKRestUrl;
import fr.fenmeria.welmevio.utils.AppPreferences;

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

    /** Resets the photo draft of the declaration form once a declaration is sent. */
    public void resetDeclarationData() {
        AppPreferences.getInstance().setPhotoPath("");
        AppPreferences.getInstance().setPhotoPosition(0);
    }
}
