package universes;

/**
 * Told by the universe screens when their content starts and finishes loading, and when their
 * layout changes size.
 */
public interface LoadingListener {

    void startLoading();

    void onLoadingFinished();

    void onLayoutChanged();
}
