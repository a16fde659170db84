// Stand-in for the Piano Analytics SDK, which no registry serves: the app's code runs through it
// unchanged, and no event leaves the device.
package io.piano.analytics;

import android.content.Context;

public final class PianoAnalytics {
    private static PianoAnalytics instance;
    private Configuration configuration;

    private PianoAnalytics() {
    }

    public static synchronized PianoAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new PianoAnalytics();
        }
        return instance;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    /** Events are dropped: analytics is not sent from here. */
    public void sendEvent(Event event) {
    }
}
