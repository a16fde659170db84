/*
 * Encrypts and decrypts strings per KeyType under a key store alias that HashStore keeps for each
 * context. storeFreshHash sets that alias up: it builds a random 20-character string, passes it
 * through hasher.sha256Hex, saves the result and creates a key under it. encrypt and decrypt read
 * the saved alias, fetch the key or entry through KeyStoreBridge, creating it on a miss, and hand
 * the work to CipherOperations, taking the Key path on API level 23 and up and the entry path
 * below. Calling storeFreshHash again replaces the alias, so text encrypted earlier no longer
 * decrypts through this class.
 */
package app.keystore;

import org.jetbrains.annotations.NotNull;

public final class SecureStorage {

    /**
     * Used for lookups only; keys are created through secretKeyGen, and the bridge is queried
     * again afterwards.
     */
    private final KeyStoreBridge keyStoreBridge;

    @NotNull

    private final DelegatingKeyGenerator secretKeyGen;

    @NotNull

    private final CipherOperations cipherOperations;

    private final Sha256Hasher hasher;

    /**
     * These four wrappers forward to cipherOperations; which pair runs is settled in encrypt and
     * decrypt by API level.
     */
    @NotNull
    private final java.lang.String decryptWithKey(KeyType secureContext, EncryptedData encryptedData, java.security.Key secretKey) throws java.security.InvalidAlgorithmParameterException, java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        return this.cipherOperations.decrypt(secretKey, encryptedData);
    }

    @NotNull
    private java.lang.String decryptWithEntry(KeyType secureContext, EncryptedData encryptedData, java.security.KeyStore.PrivateKeyEntry secretKey) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        return this.cipherOperations.decryptRsa(secretKey, encryptedData);
    }

    @NotNull
    private final EncryptedData encryptWithKey(KeyType secureContext, java.lang.String content, java.security.Key secretKey) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        return this.cipherOperations.encrypt(secretKey, content);
    }

    @NotNull
    private EncryptedData encryptWithEntry(KeyType secureContext, java.lang.String content, java.security.KeyStore.PrivateKeyEntry secretKey) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        return this.cipherOperations.encryptRsa(secretKey, content);
    }

    /**
     * Reached only after a lookup missed: generates a key under the alias and reads it back, and
     * checkNotNull throws NullPointerException if nothing is found under that alias.
     */
    @NotNull
    private final java.security.Key getOrCreateKey(java.lang.String alias) throws java.security.InvalidAlgorithmParameterException, java.security.KeyStoreException, java.security.NoSuchAlgorithmException, java.security.NoSuchProviderException, java.security.UnrecoverableKeyException, java.security.UnrecoverableEntryException {
        this.secretKeyGen.generateKey(alias);
        java.security.Key key = this.keyStoreBridge.getKey(alias);
        kotlin.jvm.internal.Intrinsics.checkNotNull(key);
        return key;
    }

    /**
     * Works like getOrCreateKey for the entry form; the null check also fires when the generated
     * item is not a private key entry, since getPrivateKeyEntry returns null for other kinds.
     */
    @NotNull
    private java.security.KeyStore.PrivateKeyEntry getOrCreateEntry(java.lang.String alias) throws java.security.InvalidAlgorithmParameterException, java.security.KeyStoreException, java.security.NoSuchAlgorithmException, java.security.NoSuchProviderException, java.security.UnrecoverableEntryException {
        this.secretKeyGen.generateKey(alias);
        java.security.KeyStore.PrivateKeyEntry entry = this.keyStoreBridge.getPrivateKeyEntry(alias);
        kotlin.jvm.internal.Intrinsics.checkNotNull(entry);
        return entry;
    }

    @NotNull
    private java.lang.String generateRandomAlias() {
        // The pool is a to z, A to Z, then 0 to 9: 62 characters, so each of the 20 positions has
        // 62 choices, about 7e35 aliases in all.
        java.util.List charPool = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(new kotlin.ranges.CharRange('a', 'z'), new kotlin.ranges.CharRange('A', 'Z')), new kotlin.ranges.CharRange('0', '9'));
        kotlin.ranges.IntRange aliasRange = new kotlin.ranges.IntRange(1, 20);
        java.util.Collection indices = new java.util.ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(aliasRange, 10));
        java.util.Iterator iterator = aliasRange.iterator();
        // The range value itself is discarded; the loop only runs 20 times, each time drawing an
        // index in 0..61 because the upper bound of nextInt is exclusive.
        while (iterator.hasNext()) {
            ((kotlin.collections.IntIterator) iterator).nextInt();
            indices.add(kotlin.random.Random.Default.nextInt(0, charPool.size()));
        }
        java.util.Collection chars = new java.util.ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
        java.util.Iterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            chars.add(((java.lang.Character) charPool.get(((java.lang.Number) indexIterator.next()).intValue())).charValue());
        }
        // An empty separator, prefix and suffix with no limit join the characters into one plain
        // string.
        return kotlin.collections.CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
    }

    @NotNull
    private final java.security.Key resolveKey(KeyType secureContext, java.lang.String alias) throws java.security.InvalidAlgorithmParameterException, java.security.KeyStoreException, java.security.NoSuchAlgorithmException, java.security.NoSuchProviderException, java.security.UnrecoverableKeyException, java.security.UnrecoverableEntryException {
        // An empty alias throws IllegalArgumentException before any key store access; encrypt and
        // decrypt reach this whenever the stored alias for a context is empty.
        boolean hasAlias = alias.length() > 0;
        if (!hasAlias) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        java.security.Key key = this.keyStoreBridge.getKey(alias);
        // On a miss a key is created under the same alias, so an alias that was saved without its
        // key still works after this call.
        return key != null ? key : this.getOrCreateKey(alias);
    }

    @NotNull
    private java.security.KeyStore.PrivateKeyEntry resolveEntry(KeyType secureContext, java.lang.String alias) throws java.security.InvalidAlgorithmParameterException, java.security.KeyStoreException, java.security.NoSuchAlgorithmException, java.security.NoSuchProviderException, java.security.UnrecoverableEntryException {
        boolean hasAlias = alias.length() > 0;
        if (!hasAlias) {
            throw new java.lang.IllegalArgumentException("Failed requirement.".toString());
        }
        java.security.KeyStore.PrivateKeyEntry entry = this.keyStoreBridge.getPrivateKeyEntry(alias);
        // Same miss handling as resolveKey, creating an entry under the saved alias.
        return entry != null ? entry : this.getOrCreateEntry(alias);
    }

    @NotNull
    public final java.lang.String decrypt(@NotNull KeyType secureContext, @NotNull EncryptedData encryptedData) throws java.security.InvalidAlgorithmParameterException, java.security.InvalidKeyException, java.security.KeyStoreException, java.security.NoSuchAlgorithmException, java.security.NoSuchProviderException, java.security.UnrecoverableKeyException, java.security.UnrecoverableEntryException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        java.lang.String lastKnownSecretAlias = HashStore.INSTANCE.getLastKnownHash(secureContext);
        // encrypt and decrypt must take the same branch, because the AES text layout and the RSA
        // one are not interchangeable.
        return android.os.Build.VERSION.SDK_INT >= 23
                ? this.decryptWithKey(secureContext, encryptedData, this.resolveKey(secureContext, lastKnownSecretAlias))
                : this.decryptWithEntry(secureContext, encryptedData, this.resolveEntry(secureContext, lastKnownSecretAlias));
    }

    @NotNull
    public final EncryptedData encrypt(@NotNull KeyType secureContext, @NotNull java.lang.String content) throws java.security.InvalidAlgorithmParameterException, java.security.InvalidKeyException, java.security.KeyStoreException, java.security.NoSuchAlgorithmException, java.security.NoSuchProviderException, java.security.UnrecoverableKeyException, java.security.UnrecoverableEntryException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
        java.lang.String lastKnownSecretAlias = HashStore.INSTANCE.getLastKnownHash(secureContext);
        return android.os.Build.VERSION.SDK_INT >= 23
                ? this.encryptWithKey(secureContext, content, this.resolveKey(secureContext, lastKnownSecretAlias))
                : this.encryptWithEntry(secureContext, content, this.resolveEntry(secureContext, lastKnownSecretAlias));
    }

    public final void storeFreshHash(@NotNull KeyType secureContext) {
        try {
            java.lang.String aliasToDoubleHash = this.generateRandomAlias();
            // The stored alias and the key alias are both the hashed value, never the raw random
            // string.
            java.lang.String hashedAlias = this.hasher.sha256Hex(aliasToDoubleHash);
            // The alias is saved before its key exists; if generateKey below throws, resolveKey or
            // resolveEntry creates the key on the next encrypt or decrypt.
            HashStore.INSTANCE.saveLastKnownHash(hashedAlias, secureContext);
            // For a KeyType that HashStore does not map, the save above stores nothing and this
            // read throws NoWhenBranchMatchedException, which the catch rethrows.
            if (this.keyStoreBridge.getKey(HashStore.INSTANCE.getLastKnownHash(secureContext)) == null) {
                this.secretKeyGen.generateKey(hashedAlias);
            }
        } catch (Throwable throwable) {
            // Checked key store exceptions leave this method unchanged without being declared.
            throw rethrow(throwable);
        }
    }

    public SecureStorage(@NotNull KeyStoreBridge keystoreBridge, @NotNull DelegatingKeyGenerator secretKeyGen, @NotNull CipherOperations cipherUseCase) {

        super();


        this.keyStoreBridge = keystoreBridge;

        this.secretKeyGen = secretKeyGen;
        this.cipherOperations = cipherUseCase;
        // The hasher is built here rather than passed in, so every instance hashes aliases the
        // same way.
        this.hasher = new Sha256Hasher();
    }

    // Rethrows any throwable without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
