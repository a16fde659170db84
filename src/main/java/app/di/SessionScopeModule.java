package app.di;

import f9.Function1;

import fb.Retrofit;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import okhttp3.OkHttpClient;

import app.di2.BeanDefinition;
import app.di2.Kind;
import app.di2.Options;

import u8.Unit;

import za.Qualifier;

import db.ScopeDSL;

/**
 * Registers OkHttpClient, UrlProvider and Retrofit inside the "session" scope, each tagged with
 * that scope's qualifier.
 */
final class SessionScopeModule extends Lambda implements Function1 {
    public static final SessionScopeModule INSTANCE = new SessionScopeModule();

    SessionScopeModule() {
        super(1);
    }

    public final void invoke(ScopeDSL scope) {
        try {
            Intrinsics.f(scope, "$this$scope");
            HttpClientDefinition httpClientFactory = HttpClientDefinition.INSTANCE;
            ta.c_2 definitions = ta.c_2.a;
            Qualifier clientScopeQualifier = scope.d();
            // All three share the Factory kind, so every lookup builds a new object. Each Retrofit
            // therefore gets its own new client and a freshly read base URL.
            Kind kind = Kind.Factory;
            BeanDefinition clientBean = new BeanDefinition(null, clientScopeQualifier, Reflection.a(OkHttpClient.class));
            clientBean.n(httpClientFactory);
            clientBean.o(kind);
            scope.b(clientBean, new Options(false, false));
            // A definition already present in the scope's set stops loading with an exception
            // instead of being replaced.
            if (scope.c().contains(clientBean)) {
                throw new ua.b_2("Can't add definition " + clientBean + " for scope " + scope.d() + " as it already exists");
            }
            scope.c().add(clientBean);
            UrlProviderDefinition urlProviderFactory = UrlProviderDefinition.INSTANCE;
            Qualifier urlScopeQualifier = scope.d();
            BeanDefinition urlProviderBean = new BeanDefinition(null, urlScopeQualifier, Reflection.a(UrlProvider.class));
            urlProviderBean.n(urlProviderFactory);
            urlProviderBean.o(kind);
            scope.b(urlProviderBean, new Options(false, false));
            if (scope.c().contains(urlProviderBean)) {
                throw new ua.b_2("Can't add definition " + urlProviderBean + " for scope " + scope.d() + " as it already exists");
            }
            scope.c().add(urlProviderBean);
            // Retrofit is declared last, but its factory resolves the client and the URL provider
            // only when it runs, not at this point.
            RetrofitDefinition retrofitFactory = RetrofitDefinition.INSTANCE;
            Qualifier retrofitScopeQualifier = scope.d();
            BeanDefinition retrofitBean = new BeanDefinition(null, retrofitScopeQualifier, Reflection.a(Retrofit.class));
            retrofitBean.n(retrofitFactory);
            retrofitBean.o(kind);
            scope.b(retrofitBean, new Options(false, false));
            if (scope.c().contains(retrofitBean)) {
                throw new ua.b_2("Can't add definition " + retrofitBean + " for scope " + scope.d() + " as it already exists");
            }
            scope.c().add(retrofitBean);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // f9.Function1
    public Object invoke(Object p1) {
        invoke((ScopeDSL) p1);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is and no value is ever
        // returned.
        throw (T) thrown;
    }
}
