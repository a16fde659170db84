package app.di;

import android.util.Log;

import app.di2.Scope;

import f9.Function2;

import fb.Retrofit;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import okhttp3.OkHttpClient;

/**
 * Builds Retrofit from the OkHttpClient and UrlProvider in the calling scope.
 */
final class RetrofitDefinition extends Lambda<Retrofit> implements Function2<Scope, ya.a_2, Retrofit> {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    RetrofitDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final Retrofit invoke(Scope factory, ya.a_2 it) {
        Intrinsics.f(factory, "$this$factory");
        Intrinsics.f(it, "it");
        Log.d("acme-di", "factory retrofit");
        // Both dependencies are resolved on each call. The base URL therefore comes from the
        // preference value current at build time.
        Retrofit retrofit = new Retrofit.Builder().f((OkHttpClient) factory.f(Reflection.a(OkHttpClient.class), null, null)).b(((UrlProvider) factory.f(Reflection.a(UrlProvider.class), null, null)).getPckUrl()).a(gb.a_2.f()).d();
        Intrinsics.e(retrofit, "Builder()\n              …\n                .build()");
        return retrofit;
    }
}
