package app.callback;

import app.error.CipherFailure;

/**
 * A functional interface that declare a unit of work that may throw an exception once run.
 */
public interface ThrowingAction {

    /**
     * CipherFailure is the only checked exception a caller of run must handle.
     */
    void run() throws CipherFailure;
}
