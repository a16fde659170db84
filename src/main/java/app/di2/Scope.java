/*
 * Lists three scope kinds: Single, Factory and Scoped.
 */
package app.di2;

public enum Scope {
    Single,
    Factory,
    Scoped
}
