/*
 * Builds tinted drawables, tinted bitmaps and state-dependent backgrounds from plain color ints.
 * The press helper stacks oval gradients in a StateListDrawable. createRippleDrawable picks a
 * RippleDrawable on API 21 and above, and otherwise a StateListDrawable whose pressed color is
 * blended over the normal color.
 */
package fr.fenmeria.welmevio.utils;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import androidx.core.graphics.ColorUtils;

public class DrawableUtils {


  /**
   * Replaces the alpha channel and keeps RGB. The fraction is scaled and truncated, so 0.5 gives
   * (int) 127.5 = 127.
   */
  public static int withAlpha(int color, float alpha) {
    final int red = Color.red(color);
    final int green = Color.green(color);
    final int blue = Color.blue(color);
    int newAlpha = (int) (alpha * 255.0);
    return Color.argb(newAlpha, red, green, blue);
  }

  public static Drawable tintDrawable(Drawable drawable, int tintColor) {
    // mutate makes the color filter apply only to this drawable, not to others sharing its
    // constant state. SRC_IN keeps the drawable's shape and alpha but paints it in the tint color.
    drawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
    return drawable;
  }

  /**
   * Draws the tinted drawable into a new ARGB_8888 bitmap of its intrinsic size, with bounds set
   * to cover the whole bitmap.
   */
  public static Bitmap tintToBitmap(Drawable drawable, int tintColor) {
    Drawable tintDrawable = drawable.mutate();
    tintDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    tintDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    tintDrawable.draw(canvas);
    return bitmap;
  }

  private static ColorDrawable createColorDrawable(int color) {
    return new ColorDrawable(color);
  }

  /**
   * With TR_BL the first array entry sits at the top-right corner, so the gradient runs from
   * bottomRightColor there to topLeftColor at the bottom-left, clipped to an oval.
   */
  private static GradientDrawable createGradientDrawable(int topLeftColor, int bottomRightColor) {
    int[] gradientColors = { bottomRightColor, topLeftColor };

    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, gradientColors);
    gradientDrawable.setShape(GradientDrawable.OVAL);
    return gradientDrawable;
  }

  /**
   * A StateListDrawable uses the first state that matches, so pressed and focused are listed
   * before the empty fallback set, which matches any state. Those two states swap bottomRightColor
   * for normalColor, and leaving a state fades over 300 ms.
   */
  public static Drawable createPressedDrawable(final int topLeftColor, final int bottomRightColor,
      final int normalColor) {
    StateListDrawable pressedDrawable = new StateListDrawable();
    pressedDrawable.setExitFadeDuration(300);
    pressedDrawable.addState(new int[] { android.R.attr.state_pressed },
        createGradientDrawable(topLeftColor, normalColor));
    pressedDrawable.addState(new int[] { android.R.attr.state_focused },
        createGradientDrawable(topLeftColor, normalColor));
    pressedDrawable.addState(new int[] {}, createGradientDrawable(topLeftColor, bottomRightColor));
    return pressedDrawable;
  }

  public static Drawable createRippleDrawable(final int normalColor,
                                              final int pressedColor) {
    if (Build.VERSION.SDK_INT >= 21) {
      return createRippleDrawableApi21(normalColor, pressedColor);
    }

    return createLegacyRipple(normalColor, pressedColor);
  }

  /**
   * The pressed color is composited over the normal color, so a translucent pressed color tints
   * rather than replaces it. A view that is neither pressed, focused nor enabled falls through to
   * the normal color at half alpha.
   */
  private static StateListDrawable createLegacyRipple(final int normalColor, final int pressedColor) {
    int rippleColor = ColorUtils.compositeColors(pressedColor, normalColor);
    StateListDrawable pressedDrawable = new StateListDrawable();
    pressedDrawable.setExitFadeDuration(300);
    pressedDrawable.addState(new int[] { android.R.attr.state_pressed }, createColorDrawable(rippleColor));
    pressedDrawable.addState(new int[] { android.R.attr.state_focused }, createColorDrawable(rippleColor));
    pressedDrawable.addState(new int[] { android.R.attr.state_enabled }, createColorDrawable(normalColor));
    pressedDrawable.addState(new int[] {}, createColorDrawable(withAlpha(normalColor, 0.5f)));
    return pressedDrawable;
  }

  @TargetApi(21)
  private static Drawable createRippleDrawableApi21(final int normalColor,
                                                    final int pressedColor) {
    // A single empty state set makes the ripple use pressedColor in every state.
    final ColorStateList colorStateList = new ColorStateList(new int[][] { new int[] {} }, new int[] { pressedColor });

    // Shows normalColor when enabled and half-alpha normalColor otherwise; it becomes the ripple's
    // content with no mask layer.
    final StateListDrawable innerDrawble = new StateListDrawable();
    innerDrawble.addState(new int[] { android.R.attr.state_enabled }, createColorDrawable(normalColor));
    innerDrawble.addState(new int[] {}, createColorDrawable(withAlpha(normalColor, 0.5f)));
    return new RippleDrawable(colorStateList, innerDrawble, null);
  }
}
