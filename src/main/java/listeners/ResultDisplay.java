package listeners;

/**
 * Shows or hides the estimate result text.
 */
public interface ResultDisplay {
    void displayResultView(String result, boolean isInfo);

    void hideResultView();
}
