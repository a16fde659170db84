/*
 * Looks up the contractNumber view in a row and stores it in an
 * AttestationContractNumberViewHolder. findRequiredViewAsType fails if the view is missing or is
 * not a RobotoTextView. unbind nulls that field and the stored target, and calling it a second
 * time throws IllegalStateException.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class AttestationContractNumberViewHolder_ViewBinding implements Unbinder {
    private AttestationContractNumberViewHolder target;

    public AttestationContractNumberViewHolder_ViewBinding(AttestationContractNumberViewHolder target, View source) {
        this.target = target;

        target.contractNumber = Utils.findRequiredViewAsType(source, R.id.contractNumber, "field 'contractNumber'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        AttestationContractNumberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contractNumber = null;
    }
}
