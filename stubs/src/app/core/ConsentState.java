// Stand-in for the tag SDK's consent state enum (used by TCZentaTix).
package app.core;

public enum ConsentState {
    WAITING_FOR_CONSENT,
    ENABLED,
    DISABLED
}
