/*
 * Finds contract_type_header in a row and stores it as a RobotoTextView in an
 * AttestationSectionViewHolder. The lookup throws if the view is missing or of another type.
 * unbind clears that field and the target, and throws IllegalStateException if called again.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class AttestationSectionViewHolder_ViewBinding implements Unbinder {
    private AttestationSectionViewHolder target;

    public AttestationSectionViewHolder_ViewBinding(AttestationSectionViewHolder target, View source) {
        this.target = target;

        target.contractTypeHeaderTV = Utils.findRequiredViewAsType(source, R.id.contract_type_header, "field 'contractTypeHeaderTV'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        AttestationSectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contractTypeHeaderTV = null;
    }
}
