package app.consent;

/**
 * Handler of the consent module's own consent UI (ConsentManager.getHandler).
 */
public interface ConsentHandler {
}
