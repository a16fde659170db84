/*
 * Callback that receives a step string from a message.
 */
package webview;

public interface MessageListener {
    void onMessage(String step);
}
