/*
 * Tints a ProgressBar's progress drawable with a single color.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import org.jetbrains.annotations.NotNull;

public final class ProgressBarKt {

    public static final void setProgressColor(@NotNull ProgressBar progressBar,
                                              @ColorInt int color) {
        Drawable progress = progressBar.getProgressDrawable();
        // mutate gives this bar its own drawable state, so the color filter does not tint other
        // views that share the same drawable resource.
        Drawable mutatedProgress = progress.mutate();
        // SRC_IN keeps the drawable's shape and alpha and replaces its colors with the given
        // color.
        mutatedProgress.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN));

        progressBar.setProgressDrawable(mutatedProgress);
    }
}
