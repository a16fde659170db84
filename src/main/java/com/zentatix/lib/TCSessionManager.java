/*
 * Process-wide singleton that owns a time-seeded random source and, once it has a context,
 * registers with HitSender for consent and app-state events. A move to the foreground starts a new
 * session in TimelineItemState and then refreshes its state. A move to the background only
 * refreshes that state. initLifecycle must run before any events can arrive, and only its first
 * call takes effect.
 */
package com.zentatix.lib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.util.Random;

import app.core.HitSender;

public class TCSessionManager implements HitSender.AppStateListener, HitSender.ConsentListener {
    final private Random random = new Random(System.currentTimeMillis());
    @SuppressLint("StaticFieldLeak")
    private volatile static TCSessionManager instance;
    private volatile Context appContext;
    private TCLifeCycleCallbacks lifecycleCallbacks;
    private Boolean active;
    Boolean consentGiven;

    private TCSessionManager() {
        // The random field is already seeded when it is declared; this reseeds it with the current
        // time again.
        this.reseed(System.currentTimeMillis());
        this.active = false;
        this.consentGiven = false;
    }

    public static TCSessionManager getInstance() {
        if (TCSessionManager.instance == null) {
            synchronized (TCSessionManager.class) {
                if (TCSessionManager.instance == null) {
                    TCSessionManager.instance = new TCSessionManager();
                }
            }
        }
        return TCSessionManager.instance;
    }

    public int nextRandomInt() {
        // Masking with Integer.MAX_VALUE clears the sign bit, so results lie in 0 to 2147483647.
        // For example, -1 (all bits set) becomes 2147483647.
        return this.random.nextInt() & Integer.MAX_VALUE;
    }

    public void reseed(long seed) {
        this.random.setSeed(seed);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void initLifecycle(Context context) {
        // Once a context is stored, later calls are ignored, so the listeners are registered only
        // once.
        if(this.appContext == null) {
            this.appContext = context.getApplicationContext();
            this.lifecycleCallbacks = new TCLifeCycleCallbacks();
            HitSender.getInstance().addConsentListener(this);
            HitSender.getInstance().addAppStateListener(this);
        }
    }

    @Override
    public void onConsentGranted(String url) {
    }

    @Override
    public void onConsentDenied() {
    }

    @Override
    public void onForeground() {
        TimelineItemState.getInstance().startNewSession();
        TimelineItemState.getInstance().updateState();
    }

    @Override
    public void onBackground() {
        TimelineItemState.getInstance().updateState();
    }
}
