/*
 * Binds four TextView fields of a CustomDialogViewHolder to child views found by id in a given
 * root view, and nulls them again on unbind. The constructor does every lookup at once. Unbind may
 * run only once per binding, because a second call finds the target already cleared.
 */
package fr.fenmeria.welmevio.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class CustomDialogViewHolder_ViewBinding implements Unbinder {
    private CustomDialogViewHolder target;

    /**
     * Each lookup fails with an exception naming the field when the id is absent or the view is
     * not a TextView.
     */
    public CustomDialogViewHolder_ViewBinding(CustomDialogViewHolder target, View view) {
        this.target = target;
        target.mTitleJoinTV     = Utils.findRequiredViewAsType(view,R.id.titleJoin,"field 'mTitleJoinTV'", TextView.class);
        target.mMsgJoinTV       = Utils.findRequiredViewAsType(view,R.id.msgJoin,"field 'mMsgJoinTV'", TextView.class);
        target.mTitleGestContratTV = Utils.findRequiredViewAsType(view,R.id.titleGestContrat,"field 'mTitleGestContratTV'", TextView.class);
        target.mMsgGestContratTV = Utils.findRequiredViewAsType(view,R.id.msgGestContrat,"field 'mMsgGestContratTV'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomDialogViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the views is what makes a second unbind call throw.
        this.target = null;

        target.mTitleJoinTV     = null;
        target.mMsgJoinTV       = null;
        target.mTitleGestContratTV = null;
        target.mMsgGestContratTV = null;
    }
}
