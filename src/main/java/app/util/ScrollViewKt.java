/*
 * Tells whether a NestedScrollView's content is taller than its visible area.
 */
package app.util;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import org.jetbrains.annotations.NotNull;

public final class ScrollViewKt {

    public static final boolean isScrollable(@NotNull NestedScrollView view) {
        View child = view.getChildAt(0);
        // Only the first child is measured; without one, the result is false. For example, a view
        // 800 tall with a child 780 tall and padding 10 and 20 gives 810, so it can scroll.
        return child != null && view.getHeight() < child.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
    }
}
