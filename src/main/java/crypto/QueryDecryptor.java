package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the query string the e-constat service sends back: base64 of the AES-encrypted
 * "key=value&..." text, with the given key (its UTF-8 bytes, 16, 24 or 32 of them).
 */
public final class QueryDecryptor {

    private QueryDecryptor() {
    }

    public static String decrypt(String key, String query) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] clear = cipher.doFinal(Base64.decode(query, Base64.DEFAULT));
            return new String(clear, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("e-constat query cannot be decrypted", e);
        }
    }
}
