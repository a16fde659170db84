// Stand-in for the consent SDK's consent state enum.
package core;

public enum ConsentState {
    WAITING_FOR_CONSENT,
    ENABLED,
    DISABLED
}
