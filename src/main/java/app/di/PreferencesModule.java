package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class PreferencesModule extends EmptyModuleDeclaration {
    public static final PreferencesModule INSTANCE = new PreferencesModule();
}
