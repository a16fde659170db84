package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class AuthModule extends EmptyModuleDeclaration {
    public static final AuthModule INSTANCE = new AuthModule();
}
