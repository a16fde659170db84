package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class DatabaseModule extends EmptyModuleDeclaration {
    public static final DatabaseModule INSTANCE = new DatabaseModule();
}
