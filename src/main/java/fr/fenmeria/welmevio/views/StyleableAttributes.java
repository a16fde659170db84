/*
 * Declares an empty final class with no fields or methods.
 */
package fr.fenmeria.welmevio.views;

public final class StyleableAttributes {
}
