package app.error;

/**
 * A checked exception thrown when a cipher operation fails.
 */
public class CipherFailure extends Exception {
}
