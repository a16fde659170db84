/*
 * Loads a fixed set of X.509 certificates from the app's assets into an in-memory KeyStore, builds
 * a trust manager over that store, and initializes a TLS SSLContext with it. Construction happens
 * once, through the synchronized getInstance, and callers then read the context, store and trust
 * manager through getters. Any missing asset, parse error or provider failure is thrown out of the
 * constructor and up through getInstance. In that case instance stays null, so the next call tries
 * the whole load again.
 */
package fr.fenmeria.welmevio.network;

import fr.fenmeria.welmevio.activity.PCKApp;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class KeyPinStore {
    /**
     * Lazily set by getInstance and kept for the life of the process.
     */
    private static KeyPinStore instance = null;
    /**
     * These initializers run before the constructor body, so their checked exceptions are covered
     * by the constructor's throws clause.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");
    private KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
    private X509TrustManager trustManager;

    /**
     * Constructeur du KeyPinStore.
     * Pin du certificat public du serveur.
     */
    private KeyPinStore() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        // Loading with a null stream creates an empty store; a KeyStore must be loaded before
        // entries can be added, or setCertificateEntry throws KeyStoreException.
        keyStore.load(null, null);

        // Each entry opens and parses one asset, so a single missing or malformed file aborts the
        // whole constructor; reusing an alias would overwrite the earlier entry.
        keyStore.setCertificateEntry("smartphone_ca", getCertificate("certificates/smartphone_ca.cer"));
        keyStore.setCertificateEntry("smartphone_lcl", getCertificate("certificates/smartphone_lcl.cer"));
        keyStore.setCertificateEntry("smartphone_prod", getCertificate("certificates/smartphone_prod.cer"));
        keyStore.setCertificateEntry("smartphone_dev", getCertificate("certificates/smartphone_dev.cer"));
        keyStore.setCertificateEntry("smartphone_ADS_root", getCertificate("certificates/smartphone_ADS_root.cer"));
        keyStore.setCertificateEntry("smartphone_CertEurop", getCertificate("certificates/smartphone_CertEurop.cer"));
        keyStore.setCertificateEntry("smartphone_Certimonis", getCertificate("certificates/smartphone_Certimonis.cer"));
        keyStore.setCertificateEntry("smartphone_Certum", getCertificate("certificates/smartphone_Certum.cer"));
        keyStore.setCertificateEntry("smartphone_Comodo", getCertificate("certificates/smartphone_Comodo.cer"));
        keyStore.setCertificateEntry("smartphone_Comodo_Organization", getCertificate("certificates/smartphone_Comodo_Organization.cer"));
        keyStore.setCertificateEntry("smartphone_Digicert", getCertificate("certificates/smartphone_Digicert.cer"));
        keyStore.setCertificateEntry("smartphone_GlobalSign", getCertificate("certificates/smartphone_GlobalSign.cer"));
        // Here the alias and the asset file name differ, so renaming either one means updating
        // this line.
        keyStore.setCertificateEntry("smartphone_Interne_CA", getCertificate("certificates/ACInterneDER.cer"));
        keyStore.setCertificateEntry("smartphone_Keynectis", getCertificate("certificates/smartphone_Keynectis.cer"));
        keyStore.setCertificateEntry("smartphone_Symantec_G3", getCertificate("certificates/smartphone_Symantec_G3.cer"));
        keyStore.setCertificateEntry("smartphone_Symantec_G4", getCertificate("certificates/smartphone_Symantec_G4.cer"));
        keyStore.setCertificateEntry("smartphone_TBS", getCertificate("certificates/smartphone_TBS.cer"));
        keyStore.setCertificateEntry("smartphone_Verisign", getCertificate("certificates/smartphone_Verisign.cer"));
        keyStore.setCertificateEntry("924467857", getCertificate("certificates/924467857.crt"));

        keyStore.setCertificateEntry("1199354", getCertificate("certificates/1199354.crt"));
        keyStore.setCertificateEntry("GlobalSignB64", getCertificate("certificates/GlobalSignB64.cer"));
        keyStore.setCertificateEntry("GlobalSignDER", getCertificate("certificates/GlobalSignDER.cer"));


        // Configure TrustManagerFactory
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trust is built from this store's certificate entries only, so server chains must lead to
        // one of the certificates added above.
        tmf.init(keyStore);

        SSLContext context = SSLContext.getInstance("TLS");

        TrustManager[] tms = tmf.getTrustManagers();

        // If the factory returned no managers, trustManager stays null and sslContext is never
        // initialized.
        if (tms != null && tms.length > 0) {
            // The cast relies on the first manager from the default algorithm being an
            // X509TrustManager.
            trustManager = (X509TrustManager) tms[0];
            // A null key manager array means no client certificate is offered, and a null
            // SecureRandom lets the provider pick its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
        }
    }

    private X509TrustManager[] getAllTrustManager() {
        return new X509TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
    }

    /**
     * Reads one certificate from an asset path relative to the assets root, using the application
     * context that PCKApp must supply by the time this runs. CertificateFactory for X.509 accepts
     * both DER and PEM input. The stream is closed in finally, so it is released even when parsing
     * throws.
     */
    private Certificate getCertificate(String path) throws CertificateException, IOException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

        Certificate certificate;

        InputStream certificateInputStream = new BufferedInputStream(PCKApp.getAppContext().getAssets().open(path));
        try {
            certificate = certificateFactory.generateCertificate(certificateInputStream);
        } finally {
            certificateInputStream.close();
        }

        return certificate;
    }

    /**
     * Synchronized so concurrent first calls build only one store; on failure nothing is cached.
     */
    public static synchronized KeyPinStore getInstance() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        if (instance == null) {
            instance = new KeyPinStore();
        }

        return instance;
    }

    public SSLContext getContext() {
        return sslContext;
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

}
