package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class CacheModule extends EmptyModuleDeclaration {
    public static final CacheModule INSTANCE = new CacheModule();
}
