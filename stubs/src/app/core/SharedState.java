// Stand-in for the tag SDK's shared state singleton: holds the current consent state.
package app.core;

import core.ConsentState;

public final class SharedState {
    public static final class Consent {
        public ConsentState state = ConsentState.WAITING_FOR_CONSENT;
    }

    private static final SharedState INSTANCE = new SharedState();
    public final Consent consent = new Consent();

    private SharedState() {
    }

    public static SharedState getInstance() {
        return INSTANCE;
    }
}
