package app.di;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import f9.Function1;

import g9.Intrinsics;
import g9.Lambda;

import u8.Unit;

import xa.Module;

import ra.KoinApplication;

import app.di2.Scope;

/**
 * Holds every dependency module as a static final field, so each Module is built once per process
 * and every getter returns that same instance. It also opens and closes the "session" scope and
 * starts the container.
 */
public final class KoinModules {

    /**
     * Each module is built by the same call, and only the declaration object differs. Keep a new
     * module on this pattern so that it loads like the others.
     */
    private static final Module sessionModule = db.a_2.b(false, false, SessionModule.INSTANCE, 3, null);
    public static final Module getSessionModule() {
        return sessionModule;
    }

    private static final Module navigationModule = db.a_2.b(false, false, NavigationModule.INSTANCE, 3, null);
    public static final Module getNavigationModule() {
        return navigationModule;
    }

    private static final Module authModule = db.a_2.b(false, false, AuthModule.INSTANCE, 3, null);
    public static final Module getAuthModule() {
        return authModule;
    }

    private static final Module networkModule = db.a_2.b(false, false, NetworkModule.INSTANCE, 3, null);
    public static final Module getNetworkModule() {
        return networkModule;
    }

    private static final Module storageModule = db.a_2.b(false, false, StorageModule.INSTANCE, 3, null);
    public static final Module getStorageModule() {
        return storageModule;
    }

    private static final Module preferencesModule = db.a_2.b(false, false, PreferencesModule.INSTANCE, 3, null);
    public static final Module getPreferencesModule() {
        return preferencesModule;
    }

    private static final Module mediaModule = db.a_2.b(false, false, MediaModule.INSTANCE, 3, null);
    public static final Module getMediaModule() {
        return mediaModule;
    }

    private static final Module uploadModule = db.a_2.b(false, false, UploadModule.INSTANCE, 3, null);
    public static final Module getUploadModule() {
        return uploadModule;
    }

    private static final Module cameraModule = db.a_2.b(false, false, CameraModule.INSTANCE, 3, null);
    public static final Module getCameraModule() {
        return cameraModule;
    }

    /**
     * This getter returns the module built from SessionModule2, not from a class named after
     * photos. Look at that declaration before relying on what it provides.
     */
    private static final Module photoModule = db.a_2.b(false, false, SessionModule2.INSTANCE, 3, null);
    public static final Module getPhotoModule() {
        return photoModule;
    }

    private static final Module parcoursModule = db.a_2.b(false, false, ParcoursModule.INSTANCE, 3, null);
    private static final Module repositoryModule = db.a_2.b(false, false, RepositoryModule.INSTANCE, 3, null);
    private static final Module viewModelModule = db.a_2.b(false, false, ViewModelModule.INSTANCE, 3, null);
    /**
     * serviceModule is built from NewsSessionModule.
     */
    private static final Module serviceModule = db.a_2.b(false, false, NewsSessionModule.INSTANCE, 3, null);
    private static final Module cacheModule = db.a_2.b(false, false, CacheModule.INSTANCE, 3, null);
    private static final Module databaseModule = db.a_2.b(false, false, DatabaseModule.INSTANCE, 3, null);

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
     * Any scope already registered on the activity under "session" has b() called on it before a
     * new one is registered under the same id. The qualifier matches the one SessionModule
     * declares, so the definitions in SessionScopeModule resolve through the new scope.
     */
    public static final void openSessionScope(Activity activity) {
        Intrinsics.f(activity, "activity");
        Log.d("acme-di", "create session scope");
        Scope sessionScope = ma.a_2.a(activity).f("session");
        // If the lookup yields null, only the registration step runs.
        if (sessionScope != null) {
            sessionScope.b();
        }
        ma.a_2.a(activity).b("session", za.b_2.a("session"));
    }

    /**
     * This never registers a scope. If the lookup yields null, the call only writes the log line.
     */
    public static final void closeSessionScope(Activity activity) {
        Intrinsics.f(activity, "activity");
        Log.d("acme-di", "close session scope");
        Scope sessionScope = ma.a_2.a(activity).f("session");
        if (sessionScope != null) {
            sessionScope.b();
        }
    }

    /**
     * Loads all sixteen modules in one start call. The session-scoped OkHttpClient, UrlProvider
     * and Retrofit are declared only under the "session" qualifier, so they are reached through a
     * scope opened by openSessionScope.
     */
    public static final void startKoinApp(final Application myApplication) {
        Intrinsics.f(myApplication, "myApplication");
        // This local class is the start block. The generic invoke(Object) is the Function1 entry
        // point, and it returns Unit.
        final class AppDeclaration extends Lambda implements Function1 {
            AppDeclaration() {
                super(1);
            }

            public final void invoke(KoinApplication startKoin) {
                Intrinsics.f(startKoin, "$this$startKoin");
                // The application is handed over before the module list is loaded.
                // HttpClientDefinition later resolves a Context from its scope.
                na.a_2.a(startKoin, myApplication);
                // Every getter above must appear in this list, or that module's definitions are
                // never registered.
                startKoin.g(v8.i_2.e(new Module[]{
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
                        KoinModules.getDatabaseModule()
                }));
            }

            @Override // f9.Function1
            public Object invoke(Object p1) {
                invoke((KoinApplication) p1);
                return Unit.INSTANCE;
            }
        }
        // myApplication is captured by the local class and used when invoke runs.
        sa.b_2.a(new AppDeclaration());
    }
}
