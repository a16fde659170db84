package listeners;

/**
 * Told when the "done" action of the keyboard is pressed in an edit field.
 */
public interface DoneActionListener {
    void onActionDone();
}
