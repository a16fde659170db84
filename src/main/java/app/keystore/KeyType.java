package app.keystore;

/**
 *  Selects which key EncryptedPreferences uses to protect a stored value.
 */
public enum KeyType {
    /**
     * EncryptedPreferences passes CREDENTIALS for the user identity.
     */
    CREDENTIALS, GRID_K, GRID_V
}
