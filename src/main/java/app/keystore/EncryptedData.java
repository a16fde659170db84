package app.keystore;

/**
 * Encrypted text as SecureCipher produces it (upper-case hex) and as EncryptedPreferences keeps it
 * in SharedPreferences. The serialized form is the value itself.
 */
public final class EncryptedData {

    private final String value;

    public EncryptedData(String serialized) {
        this.value = serialized;
    }

    public String getValue() {
        return value;
    }

    public String serialize() {
        return value;
    }
}
