/*
 * Checked exception type that declares no fields or constructors of its own.
 */
package app.error;

public class MissingLoaderException extends Exception {
}
