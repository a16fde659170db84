/*
 * Defines how text is turned into EncryptedData and back, in two matched pairs: encrypt and
 * decrypt take a plain Key, while encryptRsa and decryptRsa take a key store private key entry.
 * SecureStorage uses the Key pair on API level 23 and up and the entry pair below it, and
 * SecureCipher implements both pairs.
 */
package app.keystore;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherOperations {
    @NonNull
    EncryptedData encrypt(Key secretKey, String clearText) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
    @NonNull
    String decrypt(Key secretKey, EncryptedData encryptedData) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
    /**
     * Output of one pair must go back through the decrypt of the same pair and key, because
     * SecureCipher writes a different hex layout for each.
     */
    @NonNull
    EncryptedData encryptRsa(KeyStore.PrivateKeyEntry secretKey, String clearText) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
    @NonNull
    String decryptRsa(KeyStore.PrivateKeyEntry secretKey, EncryptedData encryptedData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
