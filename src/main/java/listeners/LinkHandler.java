package listeners;

/**
 * Opens a link tapped inside an item.
 */
public interface LinkHandler {
    void showMessage(String url);
}
