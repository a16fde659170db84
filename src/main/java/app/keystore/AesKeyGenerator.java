/*
 * Creates an AES secret key inside the AndroidKeyStore provider under the caller's alias, limited
 * to encryption and decryption with GCM and no padding. The key stays in the keystore, where it is
 * later found by that same alias.
 */
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;

public final class AesKeyGenerator implements KeyGenerator2 {

    @Override
    public void generateKey(String keyAlias)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Naming the provider ties key creation to the AndroidKeyStore; if that provider is not
        // registered, getInstance throws NoSuchProviderException.
        KeyGenerator aesGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ACKS);
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
        // GCM needs no padding, so NoPadding matches it; ciphers using this key must request the
        // same mode and padding.
        KeyGenParameterSpec aesSpec = builder.setBlockModes(GCM)
                .setEncryptionPaddings(NO_PADDING)
                .build();
        aesGenerator.init(aesSpec);
        aesGenerator.generateKey();
        // you can use the returned SecretKey, but you don't have to; it is already stored in Android KeyStore under
        // the same alias passed in above
    }

    public static final Companion INSTANCE = new Companion();
    private static final String ACKS = "AndroidKeyStore";
    private static final String GCM = "GCM";
    private static final String NO_PADDING = "NoPadding";

    public static final class Companion {
        private Companion() {}
    }
}
