// Stand-in for the tag SDK's session state singleton: session id, session start, hit count and
// last update time, exposed as data parameters for each hit.
package com.zentatix.lib;

import app.core.ParameterMap;

public final class TimelineItemState {
    private static final TimelineItemState INSTANCE = new TimelineItemState();
    public final ParameterMap data = new ParameterMap();
    private long sessionStart;
    private int sessionId;
    private int hitCount;
    private long lastUpdate;

    private TimelineItemState() {
        startNewSession();
    }

    public static TimelineItemState getInstance() {
        return INSTANCE;
    }

    public synchronized void startNewSession() {
        sessionStart = System.currentTimeMillis();
        sessionId = TCSessionManager.getInstance().nextRandomInt();
        hitCount = 0;
        lastUpdate = sessionStart;
    }

    public synchronized void updateState() {
        lastUpdate = System.currentTimeMillis();
    }

    public synchronized void onHitSent() {
        hitCount++;
        updateState();
    }

    public synchronized void refresh() {
        data.put("#TC_SESSION_ID#", String.valueOf(sessionId));
        data.put("#TC_SESSION_START#", String.valueOf(sessionStart));
        data.put("#TC_HIT_COUNT#", String.valueOf(hitCount));
        data.put("#TC_LAST_UPDATE#", String.valueOf(lastUpdate));
    }
}
