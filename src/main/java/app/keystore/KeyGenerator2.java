/*
 * Declares one operation that generates a key for a given alias, reporting failures through three
 * checked exceptions.
 */
package app.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public interface KeyGenerator2 {
    void generateKey(String keystoreAlias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;
}
