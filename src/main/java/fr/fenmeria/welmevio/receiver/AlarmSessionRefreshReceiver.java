/*
 * Handles the session-refresh alarm for a logged-in user. It builds a message giving the clock
 * time at which the session will time out. When SessionActivity reports the app is in the
 * background, it marks the session as expiring and posts a notification. Otherwise it sends a
 * broadcast carrying the message so the foreground UI can react.
 */
package fr.fenmeria.welmevio.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import fr.credit_agricole.fenmeria.welmevio.R;

import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.pub.SplashPubActivity;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AlarmSessionRefreshReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared against a string resource, so other broadcasts delivered here are
        // ignored.
        if (context.getString(fr.credit_agricole.fenmeria.welmevio.R.string.receiver_alarm_refresh).equals(intent.getAction())) {
            LogUtils.logInfo("mTimerToken Notif", "mTimerToken Notif");
            if (AppPreferences.getInstance().isUserLoggedIn()) {
                if (SessionActivity.isInBackground()) {
                    String content = buildSessionMessage(context, true);
                    // Set before notifying, so the flag is recorded even when notifications are
                    // disabled and nothing is shown.
                    SessionActivity.setSessionExpiring(true);
                    showNotification(context, content);
                } else {
                    String content = buildSessionMessage(context, false);
                    // Foreground path: the message goes out as the "notifcontent" extra together
                    // with refresh=true.
                    Intent receiverIntent = new Intent("fr.fenmeria.welmevio");
                    receiverIntent.putExtra("refresh", true);
                    receiverIntent.putExtra("notifcontent", content);
                    context.sendBroadcast(receiverIntent);
                }
            }
        }
    }

    private void showNotification(Context context, String content) {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

        if (areNotificationsEnabled) {
            // Prepare intent which is triggered if the
            // notification is selected
            Intent intent = new Intent(context, SplashPubActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            // The request code is the current time truncated to an int, which normally differs
            // between calls.
            PendingIntent pIntent = createPendingActivity(context, (int) System.currentTimeMillis(), intent, 0);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID")
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(content)
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(pIntent)
                    .setAutoCancel(true);

            Notification notification = mBuilder.build();
            NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(context);
            // A fixed id of 0 means each new notification replaces the previous one.
            mNotificationManager.notify(0, notification);
        }
    }

    /**
     * Adds AppConstants.finSessionMinutes to now and formats only hours and minutes; with 10
     * minutes at 23:55 the text shows "00:05". The flag picks the notification wording or the
     * popup wording.
     */
    private String buildSessionMessage(Context context, boolean isBackground) {
        String timeOutSessionNotification;
        Calendar instance = Calendar.getInstance();
        String pattern = "HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // ajout de la durée avant timeout
        instance.add(Calendar.MINUTE, AppConstants.finSessionMinutes);
        Date sessionTimeOutDate = instance.getTime();

        String timeoutTimeFormat = dateFormat.format(sessionTimeOutDate);

        if (isBackground) {
            timeOutSessionNotification = context.getString(fr.credit_agricole.fenmeria.welmevio.R.string.session_bg_decla, timeoutTimeFormat);
        } else {
            timeOutSessionNotification = context.getString(fr.credit_agricole.fenmeria.welmevio.R.string.session_bg_decla_popup, timeoutTimeFormat);
        }

        return timeOutSessionNotification;
    }

    private int getNotificationIcon() {

        // On API 21 and above the dedicated notification drawable is used; older versions use the
        // launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? fr.credit_agricole.fenmeria.welmevio.R.drawable.ic_notif : fr.credit_agricole.fenmeria.welmevio.R.mipmap.ic_launcher;
    }

    private PendingIntent createPendingActivity(Context context, int requestCode, Intent intent, int flags) {
        // From Android 12 (API S) a PendingIntent must declare its mutability, otherwise creating
        // it throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE; // Here, we should add FLAG_IMMUTABLE
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        }

    }

}
