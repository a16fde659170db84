package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class UploadModule extends EmptyModuleDeclaration {
    public static final UploadModule INSTANCE = new UploadModule();
}
