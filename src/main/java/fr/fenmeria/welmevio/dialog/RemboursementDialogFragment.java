/*
 * Shows the refund estimator information dialog. newInstance creates it, and setRefundListener
 * registers who is told when it closes. ButterKnife binds its views from onCreateView until
 * onDestroyView. handleClose dismisses the dialog and then calls the listener, if one is set.
 */
package fr.fenmeria.welmevio.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import fr.credit_agricole.fenmeria.welmevio.R;
import sso.webview.DismissListener;

/**
 * Information shown before the refund estimator: how the estimate is computed. The continue
 * button closes it and tells the listener.
 */
public class RemboursementDialogFragment extends DialogFragment {

    /**
     * This is a plain field, not saved in arguments, so it is null after recreation until set
     * again.
     */
    private DismissListener refundListener;
    private Unbinder unbinder;

    public static RemboursementDialogFragment newInstance() {
        return new RemboursementDialogFragment();
    }

    public void setRefundListener(DismissListener refundListener) {
        this.refundListener = refundListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_remboursement, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never created. Unbinding before super lets views
        // be released with the dialog's view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void handleClose() {
        dismiss();
        // With no listener registered, closing only dismisses the dialog.
        if (refundListener != null) {
            refundListener.onDismiss();
        }
    }
}
