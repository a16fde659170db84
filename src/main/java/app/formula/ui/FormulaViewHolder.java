/*
 * Holds one list row and shows a formula string in it: bindFormula finds the row's RobotoTextView
 * under ViewIds.tv_formula and sets the given text.
 */
package app.formula.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.Intrinsics;

public final class FormulaViewHolder extends RecyclerView.ViewHolder {

    public FormulaViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public final void bindFormula(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "item");
        // The view lookup runs again on every bind, because the holder caches no child view.
        View view = this.itemView;
        ((RobotoTextView) view.findViewById(ViewIds.tv_formula)).setText(str);
    }
}
