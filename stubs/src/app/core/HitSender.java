// Stand-in for the tag SDK's hit sender: keeps the listeners (consent, app state) and tells them;
// it sends no hit anywhere, a hit is only logged.
package app.core;

import core.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class HitSender {
    public interface ConsentListener {
        void onConsentGranted(String url);

        void onConsentDenied();
    }

    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }

    private static final HitSender INSTANCE = new HitSender();
    private final List<ConsentListener> consentListeners = new ArrayList<>();
    private final List<AppStateListener> appStateListeners = new ArrayList<>();

    private HitSender() {
    }

    public static HitSender getInstance() {
        return INSTANCE;
    }

    public void addConsentListener(ConsentListener listener) {
        if (!consentListeners.contains(listener)) {
            consentListeners.add(listener);
        }
    }

    public void addAppStateListener(AppStateListener listener) {
        if (!appStateListeners.contains(listener)) {
            appStateListeners.add(listener);
        }
    }

    public void grantConsent(String url) {
        for (ConsentListener listener : new ArrayList<>(consentListeners)) {
            listener.onConsentGranted(url);
        }
    }

    public void denyConsent() {
        for (ConsentListener listener : new ArrayList<>(consentListeners)) {
            listener.onConsentDenied();
        }
    }

    public void foreground() {
        for (AppStateListener listener : new ArrayList<>(appStateListeners)) {
            listener.onForeground();
        }
    }

    public void background() {
        for (AppStateListener listener : new ArrayList<>(appStateListeners)) {
            listener.onBackground();
        }
    }

    public void send(String url, String payload, String type) {
        Logger2.getInstance().log("hit not sent to " + url + ": " + payload, 3);
    }
}
