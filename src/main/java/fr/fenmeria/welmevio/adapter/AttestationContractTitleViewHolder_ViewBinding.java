/*
 * Fills the two views of an AttestationContractTitleViewHolder from its row. titleContract must be
 * a RobotoTextView and iconContractTitle an ImageView, otherwise the lookup throws. unbind clears
 * both fields and the target reference, and the null check makes a second unbind throw
 * IllegalStateException instead of repeating the work.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class AttestationContractTitleViewHolder_ViewBinding implements Unbinder {
    private AttestationContractTitleViewHolder target;

    public AttestationContractTitleViewHolder_ViewBinding(AttestationContractTitleViewHolder target, View source) {
        this.target = target;

        target.titleContract = Utils.findRequiredViewAsType(source, R.id.titleContract, "field 'titleContract'", RobotoTextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.iconContractTitle, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AttestationContractTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleContract = null;
        target.icon = null;
    }
}
