/*
 * Single-method callback for an action, taking and returning nothing.
 */
package sso.webview;

public interface ActionListener {
  void onAction();
}
