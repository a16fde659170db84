/*
 * Connects the three buttons and the message TextView of InvestigationActivity's content to its
 * fields, then clears them on unbind. ButterKnife.bind(this) in the dialog's onCreate finds this
 * class by the name of the bound class and calls the constructor with the dialog's window view.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class InvestigationActivity_ViewBinding implements Unbinder {
    private InvestigationActivity target;

    public InvestigationActivity_ViewBinding(InvestigationActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without yes_action, no_action, later_action or
        // text_investigation makes binding throw.
        target.mYesActionBTN = Utils.findRequiredViewAsType(source, R.id.yes_action, "field 'mYesActionBTN'", Button.class);
        target.mNoActionBTN = Utils.findRequiredViewAsType(source, R.id.no_action, "field 'mNoActionBTN'", Button.class);
        target.mLaterActionBTN = Utils.findRequiredViewAsType(source, R.id.later_action, "field 'mLaterActionBTN'", Button.class);
        target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.text_investigation, "field 'mMessageTV'", TextView.class);
    }

    @Override
    public void unbind() {
        InvestigationActivity target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYesActionBTN = null;
        target.mNoActionBTN = null;
        target.mLaterActionBTN = null;
        target.mMessageTV = null;
    }
}
