/*
 * The private constructor means only the three nested classes can extend ResultApi. Each of them
 * fixes which fields it fills: Success keeps data with a null message, Error keeps both, and
 * Loading keeps neither.
 */
package fr.fenmeria.welmevio.model.ws;

// Result of an API call: Success, Error or Loading, with optional data and message.
public abstract class ResultApi<T> {

    private final T data;
    private final String message;

    private ResultApi(T data, String message) {
        this.data = data;
        this.message = message;
    }

    public final static class Success<T> extends ResultApi<T> {
        public Success(T data) {
            super(data, null);
        }
    }

    public final static class Error<T> extends ResultApi<T> {
        public Error(String message, T data) {
            super(data, message);
        }
    }

    public final static class Loading<T> extends ResultApi<T> {
        public Loading() {
            super(null, null);
        }
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }
}
