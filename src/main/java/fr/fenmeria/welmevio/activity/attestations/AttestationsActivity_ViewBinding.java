/*
 * Assigns AttestationsActivity's four bound view fields from a layout root and clears them again.
 * ButterKnife.bind finds this class by its name, and this same-package access is why those fields
 * are not private. Each lookup checks that the id exists and that the view has the expected type.
 */
package fr.fenmeria.welmevio.activity.attestations;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class AttestationsActivity_ViewBinding implements Unbinder {
    private AttestationsActivity target;

    public AttestationsActivity_ViewBinding(AttestationsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.contractRC = Utils.findRequiredViewAsType(source, R.id.contractRC, "field 'contractRC'", RecyclerView.class);
        target.progressView = Utils.findRequiredView(source, R.id.rl_progress, "field 'progressView'");
    }

    @Override
    public void unbind() {
        AttestationsActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.contractRC = null;
        target.progressView = null;
    }
}
