/*
 * Row holder for a dashed divider whose stroke color is set per row. setStrokeColor loads
 * line_dashed and makes it private with mutate. It restyles the stroke in pixels through dpToPx,
 * using the context given at construction, and then sets the result as the line's background.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;

public class AttestationDividerViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.dividerLine)
    protected View dividerLine;

    public AttestationDividerViewHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);

        this.context = context;
    }

    /**
     * Rounds to the nearest pixel, e.g. a density of 2.0 gives 1 dp to 2 px and 2 dp to 4
     * px.
     */
    private int dpToPx(int dp) {
        return (int) Math.round((double) dp * (double) context.getResources().getDisplayMetrics().density);
    }

    public void setStrokeColor(int color) {

        GradientDrawable dottedLine = (GradientDrawable) androidx.core.content.ContextCompat.getDrawable(context,
                R.drawable.line_dashed);

        if (dottedLine != null) {
            // Without mutate, setStroke would change state shared with every other drawable loaded
            // from the same resource, recoloring other dividers.
            dottedLine.mutate();
            // The stroke is 1 dp wide, with 2 dp dashes and 2 dp gaps. At density 3.0 that gives 3
            // px, 6 px and 6 px.
            dottedLine.setStroke(dpToPx(1), color, dpToPx(2), dpToPx(2));
        }

        this.dividerLine.setBackground(dottedLine);
    }
}
