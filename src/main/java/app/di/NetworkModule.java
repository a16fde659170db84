package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class NetworkModule extends EmptyModuleDeclaration {
    public static final NetworkModule INSTANCE = new NetworkModule();
}
