/*
 * Fills the "session" scope block with three Factory definitions: OkHttpClient from
 * HttpClientDefinition, UrlProvider from UrlProviderDefinition and Retrofit from
 * RetrofitDefinition. Each is keyed to the scope's qualifier with no name qualifier. Because they
 * are factories, every lookup runs the function again instead of reusing an instance. Registration
 * order places no constraint on dependencies, since Retrofit's function resolves the client and
 * the URL provider only when it runs.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

import kotlin.Unit;

import org.koin.core.qualifier.Qualifier;

import org.koin.dsl.ScopeDSL;
import org.koin.core.definition.Definitions;
import org.koin.core.error.DefinitionOverrideException;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.Properties;

final class SessionScopeModule extends Lambda implements Function1 {
    public static final SessionScopeModule INSTANCE = new SessionScopeModule();

    SessionScopeModule() {
        super(1);
    }

    public final void invoke(ScopeDSL scope) {
        try {
            Intrinsics.checkNotNullParameter(scope, "$this$scope");
            HttpClientDefinition httpClientFactory = HttpClientDefinition.INSTANCE;
            Definitions definitions = Definitions.INSTANCE;
            // Taken from the enclosing scope block, so the definition belongs to the session scope
            // and not to the root.
            Qualifier clientScopeQualifier = scope.getScopeQualifier();
            Kind kind = Kind.Factory;
            BeanDefinition clientBean = new BeanDefinition<>(clientScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, httpClientFactory, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
            // A definition equal to one already in the scope, with the same type and qualifiers,
            // counts as a duplicate. Throwing here aborts the whole block, so any definitions
            // after it are never added.
            if (scope.getDefinitions().contains(clientBean)) {
                throw new DefinitionOverrideException("Can't add definition " + clientBean + " for scope " + scope.getScopeQualifier() + " as it already exists");
            }
            // The definitions are added to the scope block's own collection, which is what the
            // contains check above reads.
            scope.getDefinitions().add(clientBean);
            UrlProviderDefinition urlProviderFactory = UrlProviderDefinition.INSTANCE;
            Qualifier urlScopeQualifier = scope.getScopeQualifier();
            BeanDefinition urlProviderBean = new BeanDefinition<>(urlScopeQualifier, Reflection.getOrCreateKotlinClass(UrlProvider.class), null, urlProviderFactory, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
            if (scope.getDefinitions().contains(urlProviderBean)) {
                throw new DefinitionOverrideException("Can't add definition " + urlProviderBean + " for scope " + scope.getScopeQualifier() + " as it already exists");
            }
            scope.getDefinitions().add(urlProviderBean);
            RetrofitDefinition retrofitFactory = RetrofitDefinition.INSTANCE;
            Qualifier retrofitScopeQualifier = scope.getScopeQualifier();
            BeanDefinition retrofitBean = new BeanDefinition<>(retrofitScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitFactory, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
            if (scope.getDefinitions().contains(retrofitBean)) {
                throw new DefinitionOverrideException("Can't add definition " + retrofitBean + " for scope " + scope.getScopeQualifier() + " as it already exists");
            }
            scope.getDefinitions().add(retrofitBean);
        } catch (Throwable thrown) {
            // Passes the original throwable on unchanged, so callers see the override exception or
            // any other error itself, not a wrapper.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        invoke((ScopeDSL) p1);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so this throws thrown itself; the RuntimeException return type
        // lets the call site write throw.
        throw (T) thrown;
    }
}
