package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class RepositoryModule extends EmptyModuleDeclaration {
    public static final RepositoryModule INSTANCE = new RepositoryModule();
}
