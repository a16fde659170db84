/*
 * Single-method callback for a dismissal, taking and returning nothing.
 */
package sso.webview;

public interface DismissListener {
  void onDismiss();
}
