/*
 * Implements CipherOperations with the JCE Cipher class: AES in GCM mode for plain keys and RSA
 * with no padding for key store entries. All ciphertext travels as an uppercase hex string inside
 * EncryptedData, written by bytesToHex and read back by hexToBytes. The GCM form places the IV in
 * front of the ciphertext, so decrypt splits the string at a fixed length that must match what
 * encrypt wrote.
 */
package app.keystore;

import org.jetbrains.annotations.NotNull;

public final class SecureCipher implements CipherOperations {

    @NotNull
    @Override
    public EncryptedData encrypt(@NotNull java.security.Key secretKey, @NotNull java.lang.String clearText) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        javax.crypto.Cipher encryptionCipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        // No parameters are passed, so the provider picks a fresh IV for this call; it is read
        // back through getIV after doFinal.
        encryptionCipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKey);
        java.lang.String charsetName = "UTF-8";
        java.nio.charset.Charset forName = java.nio.charset.Charset.forName(charsetName);
        byte[] bytes = clearText.getBytes(forName);
        // In GCM the output is the ciphertext followed by the authentication tag.
        byte[] encryptedText = encryptionCipher.doFinal(bytes);
        byte[] iv = encryptionCipher.getIV();
        java.lang.String myIv = bytesToHex(iv);
        // Layout is hex IV then hex ciphertext with tag. A 12-byte IV gives the 24-character
        // prefix decrypt expects; 5 bytes of text with a 16-byte tag add 42 more characters, 66 in
        // all.
        java.lang.String value = myIv + bytesToHex(encryptedText);
        return new EncryptedData(value);
    }

    @NotNull
    @Override
    public java.lang.String decrypt(@NotNull java.security.Key secretKey, @NotNull EncryptedData encryptedData) throws java.security.InvalidAlgorithmParameterException, java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        javax.crypto.Cipher decryptionCipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        java.lang.String value = encryptedData.getValue();
        // The first 24 hex characters are taken as a 12-byte IV; a value shorter than that makes
        // substring throw StringIndexOutOfBoundsException.
        java.lang.String myIv = value.substring(0, 24);
        java.lang.String encryptedText = value.substring(24);
        byte[] decodeHex = hexToBytes(myIv);
        // The 128-bit tag length must match the one used to encrypt; when the tag does not verify,
        // for example with a wrong key or altered text, doFinal throws AEADBadTagException, a kind
        // of BadPaddingException.
        javax.crypto.spec.GCMParameterSpec gcmParameterSpec = new javax.crypto.spec.GCMParameterSpec(128, decodeHex);
        decryptionCipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec);
        byte[] decodeHex2 = hexToBytes(encryptedText);
        byte[] decryptedText = decryptionCipher.doFinal(decodeHex2);
        return new java.lang.String(decryptedText, kotlin.text.Charsets.UTF_8);
    }

    @NotNull
    @Override
    public EncryptedData encryptRsa(@NotNull java.security.KeyStore.PrivateKeyEntry secretKey, @NotNull java.lang.String clearText) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        // Encryption needs only the public key from the entry's certificate, while decryptRsa
        // needs the private key.
        java.security.PublicKey publicKey = secretKey.getCertificate().getPublicKey();
        // With no padding the text is encrypted as one raw block, so its UTF-8 bytes must fit
        // within the modulus length.
        javax.crypto.Cipher encryptionCipher = javax.crypto.Cipher.getInstance("RSA/ECB/NoPadding");
        encryptionCipher.init(javax.crypto.Cipher.ENCRYPT_MODE, publicKey);
        java.lang.String charsetName = "UTF-8";
        java.nio.charset.Charset forName = java.nio.charset.Charset.forName(charsetName);
        byte[] bytes = clearText.getBytes(forName);
        byte[] encryptedText = encryptionCipher.doFinal(bytes);
        // Unlike encrypt, no IV is put in front: the hex is just the cipher block at twice its
        // byte length, for example 512 characters for a 2048-bit key.
        java.lang.String value = bytesToHex(encryptedText);
        return new EncryptedData(value);
    }

    @NotNull
    @Override
    public java.lang.String decryptRsa(@NotNull java.security.KeyStore.PrivateKeyEntry secretKey, @NotNull EncryptedData encryptedData) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        java.security.PrivateKey privateKey = secretKey.getPrivateKey();
        javax.crypto.Cipher decryptionCipher = javax.crypto.Cipher.getInstance("RSA/ECB/NoPadding");
        java.lang.String encryptedText = encryptedData.getValue();
        decryptionCipher.init(javax.crypto.Cipher.DECRYPT_MODE, privateKey);
        byte[] decodeHex = hexToBytes(encryptedText);
        // The decrypted block has the modulus length, with the plain text at its end and zero
        // bytes in front. The zero bytes in front are skipped before decoding.
        byte[] fullDecryptedData = decryptionCipher.doFinal(decodeHex);
        // Example: for text "ab" and a 256-byte block, bytes 0 to 253 are zero, start stops at 254
        // and two bytes are decoded. A text whose own UTF-8 bytes begin with zero loses those
        // bytes as well.
        int start = 0;
        while (start < fullDecryptedData.length && fullDecryptedData[start] == 0) {
            start++;
        }
        java.lang.String parsedData = new java.lang.String(fullDecryptedData, start, fullDecryptedData.length - start, kotlin.text.Charsets.UTF_8);
        java.lang.String decryptedChallengeWithFrontPadding = parsedData;
        // The front padding was already skipped, so the whole text is kept
        java.lang.String decryptedData = decryptedChallengeWithFrontPadding;
        return decryptedData;
    }

    /**
     * Each byte becomes two uppercase digits, high nibble first. Example: byte -93 (0xA3) masks to
     * 0xA0 once promoted to int, shifts to 10 for 'A', and its low nibble 3 gives '3'.
     */
    private final java.lang.String bytesToHex(byte[] bytes) {
        final java.lang.String HEX = "0123456789ABCDEF";
        java.lang.StringBuffer result = new java.lang.StringBuffer();
        for (byte b : bytes) {
            result.append(HEX.charAt((b & 0xF0) >>> 4));
            result.append(HEX.charAt((b & 0x0F)));
        }
        java.lang.String stringBuffer = result.toString();
        return stringBuffer;
    }

    /**
     * Inverse of bytesToHex for even-length uppercase input. Example: "A3" gives (10 << 4) | 3 =
     * 163, cast to byte -93. An odd length throws on charAt(i + 1), and the case-sensitive search
     * finds only uppercase digits in HEX.
     */
    private final byte[] hexToBytes(java.lang.String hexString) {
        final java.lang.String HEX = "0123456789ABCDEF";
        int len = hexString.length();
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) ((java.lang.Integer.valueOf(kotlin.text.StringsKt.indexOf(HEX, hexString.charAt(i), 0, false)).intValue() << 4) | kotlin.text.StringsKt.indexOf(HEX, hexString.charAt(i + 1), 0, false));
        }
        return bytes;
    }

    /**
     * Empty holder with no members; the Companion field holds its one shared instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final SecureCipher.Companion Companion = new SecureCipher.Companion(null);
}
