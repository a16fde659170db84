package listeners;

/**
 * Scrolls the estimator form to a view.
 */
public interface ScrollListener {
    void scrollTo(android.view.View view);
}
