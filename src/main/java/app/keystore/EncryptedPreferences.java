/*
 * Keeps the user's identity in the default SharedPreferences as a serialized EncryptedData string
 * under USER_IDENTITY. A write runs the text through SecureStorage.encrypt, serializes the result
 * and stores it; a read loads the string, rebuilds EncryptedData and hands it to
 * SecureStorage.decrypt. KeyType.CREDENTIALS selects the key on both paths, and every keystore and
 * cipher exception from SecureStorage propagates unchanged to the caller.
 */
package app.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class EncryptedPreferences {

    private final SecureStorage appSecurity;
    private final SharedPreferences preferences;

    /**
     * This class delegates encryption and decryption operations to instances of SecureStorage.
     */
    public EncryptedPreferences(Context context, SecureStorage appSecurity) {
        this.appSecurity = appSecurity;
        // The default preferences file is shared with any other code in the app that uses it, so
        // stored key names must not collide with theirs.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Obtains the user's cleartext identity.
     */
    public String getUserIdentity()
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Reads with the same KeyType that setUserIdentity writes with, since a value must be
        // decrypted under the key choice it was encrypted with.
        return readValue(USER_IDENTITY, KeyType.CREDENTIALS);
    }

    /**
     * Updates the user's cleartext identity in persistent storage.
     */
    public void setUserIdentity(String newValue)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        writeValue(USER_IDENTITY, newValue, KeyType.CREDENTIALS);
    }

    /**
     * Generic method to read and decrypt data from SharedPreferences.
     */
    private String readValue(String key, KeyType protector)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String serialized = preferences.getString(key, "");
        // When nothing has been stored yet, getString returns the empty default, so decrypt
        // receives an EncryptedData built from an empty string; the null check also maps any null
        // result to that same path.
        EncryptedData encryptedData = new EncryptedData(serialized == null ? "" : serialized);
        return appSecurity.decrypt(protector, encryptedData);
    }

    /**
     * Generic method for encrypting and storing data into SharedPreferences.
     */
    private void writeValue(String key, String newValue, KeyType protector)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        EncryptedData encryptedData = appSecurity.encrypt(protector, newValue);
        // apply updates the in-memory preferences at once, so an immediate read sees the new
        // value, while the disk write happens later and reports no failure.
        preferences.edit().putString(key, encryptedData.serialize()).apply();
    }

    public static final Companion Companion = new Companion();
    /**
     * Preference key for the identity; renaming it would leave values already stored under the old
     * name unread.
     */
    private static final String USER_IDENTITY = "USER_IDENTITY";

    public static final class Companion {
        private Companion() {}
    }
}
