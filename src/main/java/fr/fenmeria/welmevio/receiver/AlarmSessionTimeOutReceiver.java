/*
 * Handles the session-timeout alarm. When the action matches, it sets SessionActivity's logout
 * flag and then broadcasts on the same action used by the refresh receiver, with logout=true.
 */
package fr.fenmeria.welmevio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.utils.LogUtils;

public class AlarmSessionTimeOutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context.getString(R.string.receiver_alarm_timeout).equals(intent.getAction())) {

            LogUtils.logInfo("mTimerToken sendBroadcast", "mTimerToken sendBroadcast");
            // The flag is set first, so it stays recorded even if no receiver is listening for the
            // broadcast.
            SessionActivity.setLogoutRequested(true);
            Intent intentBroadCast = new Intent("fr.fenmeria.welmevio");
            intentBroadCast.putExtra("logout", true);
            context.sendBroadcast(intentBroadCast);
        }
    }
}
