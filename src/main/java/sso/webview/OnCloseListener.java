package sso.webview;

/**
 * Told when a detail panel asks to be closed (its close button).
 */
public interface OnCloseListener {

    void onClose();
}
