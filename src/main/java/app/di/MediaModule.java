package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class MediaModule extends EmptyModuleDeclaration {
    public static final MediaModule INSTANCE = new MediaModule();
}
