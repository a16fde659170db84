/*
 * Wraps the Android key store: the constructor loads the AndroidKeyStore instance once into the
 * keyStore field, and getKey and getPrivateKeyEntry look aliases up in it with no password. Load
 * failures leave the constructor as the original checked exception, thrown unchecked through
 * rethrow. SecureStorage uses the two lookups to find a key before asking a generator to create
 * one.
 */
package app.keystore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public final class KeyStoreBridge {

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

    public static final KeyStoreBridge.Companion Companion = new KeyStoreBridge.Companion(null);

    public KeyStoreBridge() {
        try {
            loadKeyStore();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private final void loadKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        java.security.KeyStore loadedKeyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore provider is loaded with a null parameter, as it has no file or
        // password to read.
        loadedKeyStore.load((java.security.KeyStore.LoadStoreParameter)null);
        this.keyStore = loadedKeyStore;
    }

    @Nullable
    public java.security.Key getKey(@NotNull String alias) throws NoSuchAlgorithmException, UnrecoverableKeyException, UnrecoverableEntryException, KeyStoreException {
        java.security.KeyStore currentKeyStore = this.keyStore;
        // Throws NullPointerException only if keyStore is unset, which cannot happen once the
        // constructor has returned.
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentKeyStore);
        // KeyStore.getKey returns null when the alias has no entry, which callers treat as a miss.
        return currentKeyStore.getKey(alias, (char[])null);
    }

    @Nullable
    public java.security.KeyStore.PrivateKeyEntry getPrivateKeyEntry(@NotNull String alias) throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
        java.security.KeyStore currentKeyStore = this.keyStore;
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentKeyStore);
        KeyStore.Entry entry = currentKeyStore.getEntry(alias, null);
        KeyStore.PrivateKeyEntry privateKeyEntry;
        // An entry of any other kind, such as a secret key entry, yields null just as an absent
        // alias does.
        if (entry instanceof KeyStore.PrivateKeyEntry) {
            privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
        } else {
            privateKeyEntry = null;
        }

        return privateKeyEntry;
    }

    // Rethrows any throwable without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original exception is thrown unchanged; the declared return type lets callers write
        // throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }

    private java.security.KeyStore keyStore;

}
