/*
 * Holds the application's Koin modules as static fields and exposes them through getters; each
 * field is built once from its declaration lambda when the class loads. startKoinApp starts the
 * global Koin context with the Application as the Android context, then loads all sixteen of these
 * modules plus the timeline module. openSessionScope and closeSessionScope manage one scope with
 * id "session", whose definitions SessionModule declares, so the network client and Retrofit
 * resolve only while that scope is open. Both session methods reach the global Koin instance, so
 * startKoinApp has to run first.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.koin.core.module.Module;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

import org.koin.core.scope.Scope;
import org.koin.core.qualifier.QualifierKt;
import org.koin.dsl.ModuleKt;

public final class KoinModules {

    /**
     * The two false flags leave definitions lazy, so none is created at start, and give them no
     * permission to override another definition.
     */
    private static final Module sessionModule = ModuleKt.module(false, false, SessionModule.INSTANCE);
    public static final Module getSessionModule() {
        return sessionModule;
    }

    private static final Module navigationModule = ModuleKt.module(false, false, NavigationModule.INSTANCE);
    public static final Module getNavigationModule() {
        return navigationModule;
    }

    private static final Module authModule = ModuleKt.module(false, false, AuthModule.INSTANCE);
    public static final Module getAuthModule() {
        return authModule;
    }

    private static final Module networkModule = ModuleKt.module(false, false, NetworkModule.INSTANCE);
    public static final Module getNetworkModule() {
        return networkModule;
    }

    private static final Module storageModule = ModuleKt.module(false, false, StorageModule.INSTANCE);
    public static final Module getStorageModule() {
        return storageModule;
    }

    private static final Module preferencesModule = ModuleKt.module(false, false, PreferencesModule.INSTANCE);
    public static final Module getPreferencesModule() {
        return preferencesModule;
    }

    private static final Module mediaModule = ModuleKt.module(false, false, MediaModule.INSTANCE);
    public static final Module getMediaModule() {
        return mediaModule;
    }

    private static final Module uploadModule = ModuleKt.module(false, false, UploadModule.INSTANCE);
    public static final Module getUploadModule() {
        return uploadModule;
    }

    private static final Module cameraModule = ModuleKt.module(false, false, CameraModule.INSTANCE);
    public static final Module getCameraModule() {
        return cameraModule;
    }

    private static final Module photoModule = ModuleKt.module(false, false, SessionModule2.INSTANCE);
    public static final Module getPhotoModule() {
        return photoModule;
    }

    private static final Module parcoursModule = ModuleKt.module(false, false, ParcoursModule.INSTANCE);
    private static final Module repositoryModule = ModuleKt.module(false, false, RepositoryModule.INSTANCE);
    private static final Module viewModelModule = ModuleKt.module(false, false, ViewModelModule.INSTANCE);
    private static final Module serviceModule = ModuleKt.module(false, false, NewsSessionModule.INSTANCE);
    private static final Module cacheModule = ModuleKt.module(false, false, CacheModule.INSTANCE);
    private static final Module databaseModule = ModuleKt.module(false, false, DatabaseModule.INSTANCE);

    public static final Module getDatabaseModule() {
        return databaseModule;
    }

    public static final Module getCacheModule() {
        return cacheModule;
    }

    public static final Module getServiceModule() {
        return serviceModule;
    }

    public static final Module getRepositoryModule() {
        return repositoryModule;
    }

    public static final Module getParcoursModule() {
        return parcoursModule;
    }

    public static final Module getViewModelModule() {
        return viewModelModule;
    }

    /**
     * Any scope already registered on the activity under "session" has close() called on it before a
     * new one is registered under the same id. The qualifier matches the one SessionModule
     * declares, so the definitions in SessionScopeModule resolve through the new scope.
     */
    public static final void openSessionScope(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("acme-di", "create session scope");
        // This is null on the first call, or after closeSessionScope; in that case there is
        // nothing to close.
        Scope sessionScope = ComponentCallbackExtKt.getKoin(activity).getScopeOrNull("session");
        if (sessionScope != null) {
            sessionScope.close();
        }
        // Koin refuses to create a second scope under an id that is still open, which is why the
        // close above must come first. The new scope starts without any instances the old one
        // held.
        ComponentCallbackExtKt.getKoin(activity).createScope("session", QualifierKt.named("session"), null);
    }

    /**
     * Closes the session scope if one is open and otherwise has no effect, so calling it twice or
     * before openSessionScope does nothing. Afterwards the id "session" no longer names a scope
     * until openSessionScope runs again.
     */
    public static final void closeSessionScope(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("acme-di", "close session scope");
        Scope sessionScope = ComponentCallbackExtKt.getKoin(activity).getScopeOrNull("session");
        if (sessionScope != null) {
            sessionScope.close();
        }
    }

    /**
     * Koin's global context can only be started once per process, so a second call throws. The
     * declaration is a local class because it captures myApplication.
     */
    public static final void startKoinApp(final Application myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        final class AppDeclaration extends Lambda implements Function1 {
            AppDeclaration() {
                super(1);
            }

            public final void invoke(KoinApplication startKoin) {
                Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
                // Registers the Application as the Android Context before any module loads.
                // HttpClientDefinition resolves Context from Koin and depends on this step.
                KoinExtKt.androidContext(startKoin, myApplication);
                // The list holds every module field of this class plus the timeline module,
                // seventeen entries in all. A module left out here compiles fine, but its
                // definitions then fail to resolve at runtime.
                startKoin.modules(CollectionsKt.listOf(new Module[]{
                        KoinModules.getSessionModule(),
                        KoinModules.getUploadModule(),
                        KoinModules.getNavigationModule(),
                        KoinModules.getAuthModule(),
                        KoinModules.getMediaModule(),
                        KoinModules.getCameraModule(),
                        KoinModules.getPreferencesModule(),
                        KoinModules.getPhotoModule(),
                        KoinModules.getNetworkModule(),
                        KoinModules.getStorageModule(),
                        KoinModules.getParcoursModule(),
                        KoinModules.getRepositoryModule(),
                        KoinModules.getServiceModule(),
                        KoinModules.getCacheModule(),
                        KoinModules.getViewModelModule(),
                        KoinModules.getDatabaseModule(),
                        data.timeline.TimelineModuleKt.getTimelineModule()
                }));
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object p1) {
                // Koin calls this erased Function1 form, which casts its argument to
                // KoinApplication and returns Unit.
                invoke((KoinApplication) p1);
                return Unit.INSTANCE;
            }
        }
        // startKoin runs the declaration right away, so all modules are loaded by the time this
        // method returns.
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, new AppDeclaration());
    }
}
