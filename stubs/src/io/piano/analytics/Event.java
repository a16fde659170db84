// Stand-in for the Piano Analytics SDK's event (see PianoAnalytics).
package io.piano.analytics;

import java.util.Map;

public final class Event {
    private final String name;
    private final Map<String, Object> data;

    public Event(String name, Map<String, Object> data) {
        this.name = name;
        this.data = data;
    }
}
