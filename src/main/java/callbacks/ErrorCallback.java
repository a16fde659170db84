/*
 * Contract for receiving a failure as a Throwable through one callback.
 */
package callbacks;

public interface ErrorCallback {
    void onError(Throwable t);
}
