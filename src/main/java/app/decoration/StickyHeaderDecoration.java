/*
 * Groups consecutive positions by the adapter's getHeaderId, with -1 meaning no header.
 * getItemOffsets reserves a gap as tall as the header above each group's first row. onDrawOver
 * paints headers into those gaps and pins the first visible child's header to the top. Header
 * holders are built once per id by header and cached in headers; they are never removed or
 * rebound.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import stickyheader.StickyHeaderAdapter;

/**
 * Draws the header of each group of rows above its first row, and keeps the header of the group
 * at the top of the list in place while its rows scroll under it.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position != RecyclerView.NO_POSITION && startsGroup(position) ? header(parent, position).itemView.getHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(row);
            // The first visible child always draws its group's header, even mid-group, and that is
            // what keeps it pinned; later children draw only at group starts.
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == -1 || (i > 0 && !startsGroup(position))) {
                continue;
            }
            View header = header(parent, position).itemView;
            // Clamped at 0: with a 40px header and a row top of -30, max(0, -70) keeps the header
            // at the top edge.
            int top = Math.max(0, row.getTop() - header.getHeight());
            // the next group's header pushes this one up
            if (i + 1 < parent.getChildCount()) {
                int next = parent.getChildAdapterPosition(parent.getChildAt(i + 1));
                if (next != RecyclerView.NO_POSITION && adapter.getHeaderId(next) != adapter.getHeaderId(position)) {
                    // Aligns the pinned header's bottom with the top of the next header, which is
                    // drawn one header height above its row: height 40 and a next top of 50 give
                    // 50 - 80 = -30, so the header slides 30px off screen.
                    top = Math.min(top, parent.getChildAt(i + 1).getTop() - 2 * header.getHeight());
                }
            }
            canvas.save();
            canvas.translate(row.getLeft(), i == 0 ? top : row.getTop() - header.getHeight());
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean startsGroup(int position) {
        return adapter.getHeaderId(position) != -1 && (position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position));
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // A fresh view reports height 0 until it is measured and laid out; width is fixed to
            // the list's width, and height is left to the content.
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, holder);
        }
        return holder;
    }
}
