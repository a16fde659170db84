/*
 * Forwards each generateKey call unchanged to the wrapped KeyGenerator2, letting callers hold this
 * type while the wrapped implementation decides how the key is made, and exceptions propagate as
 * thrown.
 */
package app.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class DelegatingKeyGenerator implements KeyGenerator2 {

    private final KeyGenerator2 keyGenerator;

    public DelegatingKeyGenerator(KeyGenerator2 keyGenerator) {
        this.keyGenerator = keyGenerator;
    }

    @Override
    public void generateKey(String keyAlias)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        keyGenerator.generateKey(keyAlias);
    }
}
