package app.di;

import android.content.Context;

import app.di2.Scope;

import f9.Function2;

import fr.fenmeria.welmevio.network.BaseClient;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.SessionManager;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Builds a session client from the shared default builder, plus one interceptor that stamps the
 * auth and device headers.
 */
final class HttpClientDefinition extends Lambda<OkHttpClient> implements Function2<Scope, ya.a_2, OkHttpClient> {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    HttpClientDefinition() {
        super(2);
    }

    // Adds the bearer token and the device header to every request.
    private static final Response addAuthHeaders(Scope factory, Interceptor.Chain chain) throws IOException {
        Intrinsics.f(factory, "$this_factory");
        // The token and the device header are read on each request, not when the client is built.
        // A token replaced later is therefore sent by clients that already exist.
        return chain.d(chain.a().g().a("Authorization", "Bearer " + SessionManager.d().b().getAccess_token())
                .a("X-Fenmeria-Header", DeviceInfo.c((Context) factory.f(Reflection.a(Context.class), null, null))).b());
    }

    @Override // f9.Function2
    public final OkHttpClient invoke(Scope factory, ya.a_2 it) {
        Intrinsics.f(factory, "$this$factory");
        Intrinsics.f(it, "it");
        // The lambda captures the creating scope, so the Context lookup in addAuthHeaders runs
        // against that scope on each request.
        OkHttpClient client = BaseClient.getDefaultHttpClientBuilder().a(chain -> addAuthHeaders(factory, chain)).b();
        Intrinsics.e(client, "getDefaultHttpClientBuil…\n                .build()");
        return client;
    }
}
