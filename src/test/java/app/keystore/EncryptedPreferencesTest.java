package app.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import fr.fenmeria.welmevio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The identifier kept by EncryptedPreferences goes through the app's own keystore code
 * (SecureStorage, KeyStoreBridge, AesKeyGenerator, SecureCipher) and the in-memory stand-in of the
 * Android Keystore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EncryptedPreferencesTest extends AppTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /** As ContextExtensionsKt.createCacheManager builds it from API 23 on. */
    private static SecureStorage newStorage() {
        return new SecureStorage(new KeyStoreBridge(), new DelegatingKeyGenerator(new AesKeyGenerator()), new SecureCipher());
    }

    @Test
    public void identifierIsStoredEncryptedAndReadBack() throws Exception {
        SecureStorage storage = newStorage();
        storage.storeFreshHash(KeyType.CREDENTIALS);
        EncryptedPreferences preferences = new EncryptedPreferences(context, storage);

        preferences.setUserIdentity("12345678901");

        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("USER_IDENTITY", null);
        assertNotNull(stored);
        assertNotEquals("12345678901", stored);
        // IV (12 bytes) + 11 bytes of text + 16 bytes of tag, as upper-case hex
        assertTrue(stored.matches("[0-9A-F]{78}"));
        assertEquals("12345678901",
                new EncryptedPreferences(context, newStorage()).getUserIdentity());
    }

    @Test
    public void freshHashMakesTheOldValueUnreadable() throws Exception {
        SecureStorage storage = newStorage();
        storage.storeFreshHash(KeyType.CREDENTIALS);
        new EncryptedPreferences(context, storage).setUserIdentity("12345678901");

        storage.storeFreshHash(KeyType.CREDENTIALS);

        try {
            new EncryptedPreferences(context, storage).getUserIdentity();
            throw new AssertionError("decrypting with the new key must fail");
        } catch (javax.crypto.AEADBadTagException expected) {
            // the alias of the new hash holds another key
        }
    }
}
