/*
 * Gives each RecyclerView item spacing on its left, right and bottom, plus top spacing only at
 * position 0, so stacked items sit one spacing apart and the first also has a top gap.
 */
package fr.fenmeria.welmevio.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        outRect.left = this.spacing;
        outRect.right = this.spacing;
        outRect.bottom = this.spacing;

        if (parent.getChildPosition(view) == 0) {
            outRect.top = this.spacing;
        }
    }

}
