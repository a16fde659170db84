package fr.fenmeria.welmevio.network;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Restricts an OkHttp client to TLS 1.2 for the old systems (before API 21) on which it is not
 * the default.
 */
public final class Tls12PreLollipop {

    private Tls12PreLollipop() {
    }

    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build();
        return builder.connectionSpecs(Arrays.asList(tls12, ConnectionSpec.CLEARTEXT));
    }
}
