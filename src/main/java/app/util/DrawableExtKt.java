/*
 * Tints a drawable with a color string read by Color.parseColor, mutating it first so drawables
 * sharing its state keep their color.
 */
package app.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableExtKt {
    public static final Drawable tint(Drawable drawable, String color) {
        drawable.mutate().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
