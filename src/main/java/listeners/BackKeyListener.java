package listeners;

/**
 * Told when the back key is pressed in an edit field.
 */
public interface BackKeyListener {
    void onActionBack();
}
