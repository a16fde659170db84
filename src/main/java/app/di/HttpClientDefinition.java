/*
 * Builds the OkHttpClient that SessionScopeModule registers as a factory in the session scope.
 * invoke starts from BaseClient's default builder and adds one interceptor that calls
 * addAuthHeaders on every outgoing request. The access token and device id are therefore read when
 * each request is sent, not when the client is built. The Context for the device id is resolved
 * from the same scope that the client came from.
 */
package app.di;

import android.content.Context;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import fr.fenmeria.welmevio.network.BaseClient;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.SessionManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.koin.core.parameter.DefinitionParameters;

final class HttpClientDefinition extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    HttpClientDefinition() {
        super(2);
    }

    // Adds the bearer token and the device header to every request.
    private static final Response addAuthHeaders(Scope factory, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(factory, "$this_factory");
        // The token is read from the SessionManager singleton at send time, so a token stored
        // after the client was built still reaches later requests.
        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token())
                .addHeader("X-Fenmeria-Header", DeviceInfo.getDeviceId((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null))).build());
    }

    @Override // kotlin.jvm.functions.Function2
    public final OkHttpClient invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lambda captures the scope rather than a resolved Context, so the Context lookup
        // happens again on each request.
        OkHttpClient client = BaseClient.getDefaultHttpClientBuilder().addInterceptor(chain -> addAuthHeaders(factory, chain)).build();
        Intrinsics.checkNotNullExpressionValue(client, "getDefaultHttpClientBuil…\n                .build()");
        return client;
    }
}
