/*
 * Builds the Retrofit instance that SessionScopeModule registers as a factory. It combines the
 * scope's OkHttpClient, a base URL read through UrlProvider and a Gson converter. Both
 * dependencies are factories in the same scope, so each call makes a new client and rereads the
 * stored URL.
 */
package app.di;

import android.util.Log;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;
import org.koin.core.parameter.DefinitionParameters;

final class RetrofitDefinition extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    RetrofitDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Retrofit invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("acme-di", "factory retrofit");
        // Retrofit.Builder rejects a base URL that is not a valid HTTP URL or whose path does not
        // end in a slash, so a bad stored preference fails here, at lookup time.
        Retrofit retrofit = new Retrofit.Builder().client((OkHttpClient) factory.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null)).baseUrl(((UrlProvider) factory.get(Reflection.getOrCreateKotlinClass(UrlProvider.class), null, null)).getPckUrl()).addConverterFactory(GsonConverterFactory.create()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n              …\n                .build()");
        return retrofit;
    }
}
