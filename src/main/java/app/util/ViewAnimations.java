package app.util;

import android.widget.ImageView;

public final class ViewAnimations {

    private static final long ROTATION_DURATION_MS = 200L;

    /**
     * Turns the image to the given angle in degrees (e.g. an arrow to 180 when its panel opens,
     * back to 0 when it closes).
     */
    public static void rotate(ImageView imageView, float degrees) {
        imageView.animate().rotation(degrees).setDuration(ROTATION_DURATION_MS).start();
    }
}
