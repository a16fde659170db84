/*
 * Attaches the dividerLine view of a row to an AttestationDividerViewHolder. It uses
 * findRequiredView because the field is a plain View and needs no cast. unbind clears the field
 * and the target once, and a repeated call throws IllegalStateException.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class AttestationDividerViewHolder_ViewBinding implements Unbinder {
    private AttestationDividerViewHolder target;

    public AttestationDividerViewHolder_ViewBinding(AttestationDividerViewHolder target, View source) {
        this.target = target;

        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    }

    @Override
    public void unbind() {
        AttestationDividerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dividerLine = null;
    }
}
