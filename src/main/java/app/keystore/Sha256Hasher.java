package app.keystore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.text.Charsets;

/**
 * Computes SHA-256 digests of Strings as lowercase hex.
 */
public final class Sha256Hasher {

    /**
     * Returns a 64-character string: two lowercase hex digits for each of the 32 digest bytes.
     */
    public String sha256Hex(String text)
            throws NoSuchAlgorithmException {
        // The digest depends on the charset Charsets.UTF_8; changing it changes the hash of the same text.
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] digest = md.digest(bytes);
        String result = "";
        int i = 0;
        for(int length = digest.length; i < length; ++i) {
            byte b = digest[i];
            Object[] args = new Object[]{b};
            // %x formats a Byte as unsigned, and 02 pads it, so 10 becomes "0a" and -1 becomes
            // "ff".
            String format = String.format("%02x", Arrays.copyOf(args, args.length));
            result = result + format;
        }

        return result;
    }
}
