package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class StorageModule extends EmptyModuleDeclaration {
    public static final StorageModule INSTANCE = new StorageModule();
}
