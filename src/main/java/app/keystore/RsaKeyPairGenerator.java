package app.keystore;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

/**
 * Creates an RSA key pair inside the Android KeyStore under the given alias. The pair is stored
 * there, so nothing is returned to the caller.
 */
public final class RsaKeyPairGenerator implements KeyGenerator2 {

    private final Context context;

    public RsaKeyPairGenerator(Context context) {
        this.context = context;
    }

    @Override
    public void generateKey(String keyAlias)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // this generator generates a new RSA public-private KeyPair, that is entry containing a
        // matching private and public key under the same alias.
        GregorianCalendar start = new GregorianCalendar();
        GregorianCalendar end = new GregorianCalendar();
        // The certificate is valid from now until the same moment 30 years later.
        end.add(Calendar.YEAR, 30);
        KeyPairGeneratorSpec keyPairSpec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(keyAlias)
                .setSubject(new X500Principal("CN=" + keyAlias))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        // Throws NoSuchProviderException where the "AndroidKeyStore" provider is not available.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        kpg.initialize(keyPairSpec);
        kpg.generateKeyPair();
        // no need to do anything with the returned KeyPair since it is already in Android KeyStore
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}
