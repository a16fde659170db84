/*
 * Minimal RecyclerView holder that just wraps the given view, with no bound fields.
 */
package welmevio.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View view) {
        super(view);
    }
}
