package toolbar;

/**
 * Screen that owns the toolbar: the fragments it hosts set its title and ask it to scroll back
 * to the top.
 */
public interface ToolbarHost {
    void setTitle(String title);

    void scrollToTop();
}
