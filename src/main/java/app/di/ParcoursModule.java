package app.di;

/**
 * Declares no definitions yet. The Parcours*Definition factories of this folder belong here,
 * under the "session" scope, once the parcours classes they build are part of the app.
 */
final class ParcoursModule extends EmptyModuleDeclaration {
    public static final ParcoursModule INSTANCE = new ParcoursModule();
}
