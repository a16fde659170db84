package listener;

/**
 * Told when the last reflex row is expanded, so the host can scroll it into view.
 */
public interface ReflexListener {
    void scrollToPosition(int position);
}
