// Stand-in for the tag SDK's lifecycle callbacks: counts started activities and tells the hit
// sender's app-state listeners when the app comes to the foreground or goes to the background.
package com.zentatix.lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.HitSender;

public final class TCLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private int started;

    public TCLifeCycleCallbacks() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            HitSender.getInstance().foreground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            HitSender.getInstance().background();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
