package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class NavigationModule extends EmptyModuleDeclaration {
    public static final NavigationModule INSTANCE = new NavigationModule();
}
