package welmevio.callback;

import android.view.View;

/**
 * Sends a click on any view to one listener.
 */
public interface ViewClickCallback {
    /**
     * @param view Vue cliquée
     */
    void onViewClicked(View view);
}
