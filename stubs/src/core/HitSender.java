// Stand-in for the consent SDK's hit sender. It keeps the consent state (enabled with its query,
// or disabled) and tells the listeners; it sends no hit anywhere: a hit is only logged.
package core;

import java.util.ArrayList;
import java.util.List;

public final class HitSender {
    public interface ConsentListener {
        void onConsentHit(String url, String errorReason);

        void onConsentEvent(String action, String message);
    }

    private static final HitSender INSTANCE = new HitSender();
    private final List<ConsentListener> listeners = new ArrayList<>();
    private boolean enabled;
    private String consentQuery = "";

    private HitSender() {
    }

    public static HitSender getInstance() {
        return INSTANCE;
    }

    public void addConsentListener(ConsentListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void enable(String query) {
        enabled = true;
        consentQuery = query == null ? "" : query;
        for (ConsentListener listener : new ArrayList<>(listeners)) {
            listener.onConsentEvent("enable", consentQuery);
        }
    }

    public void disable() {
        enabled = false;
        consentQuery = "";
        for (ConsentListener listener : new ArrayList<>(listeners)) {
            listener.onConsentEvent("disable", "");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getConsentQuery() {
        return consentQuery;
    }

    public void send(String url, String body, String type) {
        Logger2.getInstance().log("hit not sent (" + type + "): " + body, 3);
        for (ConsentListener listener : new ArrayList<>(listeners)) {
            listener.onConsentHit(url, "not sent");
        }
    }
}
