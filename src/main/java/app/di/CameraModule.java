package app.di;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class CameraModule extends EmptyModuleDeclaration {
    public static final CameraModule INSTANCE = new CameraModule();
}
