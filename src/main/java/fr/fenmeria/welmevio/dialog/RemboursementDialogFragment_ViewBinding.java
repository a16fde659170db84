/*
 * Wires only a click handler for RemboursementDialogFragment: clicks on continue_btn call the
 * fragment's handleClose through a debounced listener. No fields are assigned. unbind removes the
 * listener, drops the view reference and throws if it is called a second time.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class RemboursementDialogFragment_ViewBinding implements Unbinder {
    private RemboursementDialogFragment target;

    /**
     * Kept only so unbind can detach the listener it installed.
     */
    private View continueView;

    public RemboursementDialogFragment_ViewBinding(final RemboursementDialogFragment target, View source) {
        this.target = target;

        continueView = Utils.findRequiredView(source, R.id.continue_btn, "method 'handleClose'");
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClose();
            }
        });
    }

    @Override
    public void unbind() {
        RemboursementDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching stops clicks after unbind from reaching handleClose on the released fragment.
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
