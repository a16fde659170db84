/*
 * Connects NumFenmeriaFragment's recyclerView field to the view with id fg_num_pac_recycler inside
 * the given root, and clears it on unbind.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class NumFenmeriaFragment_ViewBinding implements Unbinder {
    private NumFenmeriaFragment target;

    public NumFenmeriaFragment_ViewBinding(NumFenmeriaFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_num_pac_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NumFenmeriaFragment target = this.target;
        // Because target is nulled here, a second unbind call on one binding throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
