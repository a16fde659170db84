/*
 * Builds a Retrofit instance on top of a shared OkHttp setup. getDefaultHttpClientBuilder sets up
 * TLS from KeyPinStore, or the Tls12PreLollipop path below API 21, then sixty-second timeouts and
 * a logging interceptor; the constructor builds that client and pairs it with either a Simple XML
 * or a Gson converter.
 */
package fr.fenmeria.welmevio.network;

import android.os.Build;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

public class BaseClient {
  private static final String DEFAULT_HTTP_EXCEPTION = "getDefaultHttpClient";
  private Retrofit retrofit;

  /**
   * plain picks the Simple XML converter; otherwise Gson is used. A null plain throws
   * NullPointerException when it is unboxed.
   */
  public BaseClient(Boolean plain, String baseUrl) {
    OkHttpClient client = getDefaultHttpClientBuilder().build();
    // Each branch registers only one converter, so every response type read through this Retrofit
    // must suit it.
    this.retrofit = (plain
            ? new Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .client(client)
            : new Retrofit.Builder().baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
    ).build();
  }


  public static OkHttpClient.Builder getDefaultHttpClientBuilder() {
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    try {
      KeyPinStore keyStore = KeyPinStore.getInstance();
      // add logging as last interceptor
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      // Level NONE makes the interceptor write no log output.
      logging.setLevel(HttpLoggingInterceptor.Level.NONE);

      if (Build.VERSION.SDK_INT >= 21) {
        // The pinned socket factory is applied only when the context, its factory and the trust
        // manager are all present; otherwise OkHttp keeps its default TLS setup.
        if ((keyStore.getContext() != null) && (keyStore.getContext().getSocketFactory() != null) && keyStore.getTrustManager() != null) {
          httpClient.sslSocketFactory(keyStore.getContext().getSocketFactory(), keyStore.getTrustManager());
        }
      } else {
        // Below API 21 the builder is replaced by the one Tls12PreLollipop returns, so the
        // KeyPinStore factory is not applied on that path.
        httpClient = Tls12PreLollipop.enableTls12OnPreLollipop(new OkHttpClient.Builder());
      }


      // Timeouts and logging come after the TLS branch, so the replaced pre-Lollipop builder gets
      // them too; an exception thrown above skips this step.
      httpClient.connectTimeout(60, TimeUnit.SECONDS)
              .readTimeout(60, TimeUnit.SECONDS)
              .writeTimeout(60, TimeUnit.SECONDS)
              .addInterceptor(logging);
    } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
      // Failures are logged, not rethrown: the caller still gets a builder, possibly without TLS
      // settings, timeouts or the logging interceptor.
      Logger.getAnonymousLogger().log(Level.WARNING, DEFAULT_HTTP_EXCEPTION, e);
    }
    return httpClient;
  }

  public Retrofit getRetrofit() {
    return this.retrofit;
  }
}
