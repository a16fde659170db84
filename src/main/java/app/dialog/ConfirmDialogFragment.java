/*
 * Builds its view from EconstatDialogBinding. onCreateView inflates and keeps the binding,
 * onViewCreated wires close to dismiss and confirm to the listener, and onDestroyView drops the
 * binding. onStart stretches the window to full width. The binding can be reached only between
 * onCreateView and onDestroyView.
 */
package app.dialog;

import app.binding.EconstatDialogBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog with a close button and a confirm button whose click is forwarded to a {@link Listener}.
 * */
public final class ConfirmDialogFragment extends DialogFragment {

    public static final Companion companion = new Companion(null);

    /**
     * Non-null only from onCreateView to onDestroyView; getBinding throws outside that span.
     */
    private EconstatDialogBinding binding;

    /**
     * May stay null, and confirm clicks then do nothing.
     */
    private Listener listener;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        viewCache.clear();
    }

    private final EconstatDialogBinding getBinding() {
        EconstatDialogBinding econstatDialogBinding = binding;
        Intrinsics.checkNotNull(econstatDialogBinding);
        return econstatDialogBinding;
    }

    private static final void onCloseClicked(ConfirmDialogFragment confirmDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
        confirmDialogFragment.dismiss();
    }

    /**
     * Confirm does not dismiss the dialog; it stays open unless the listener closes it.
     */
    private static final void onConfirmClicked(ConfirmDialogFragment confirmDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
        Listener listener2 = confirmDialogFragment.listener;
        if (listener2 != null) {
            listener2.onConfirm();
        }
    }

    public final void setListener(Listener listener2) {
        this.listener = listener2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The parent is passed but the view is not attached to it; the dialog framework attaches
        // the returned root.
        binding = EconstatDialogBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so no view references outlive the view.
        binding = null;
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full width and a height that
                // fits the content. This is done in onStart, when the dialog and its window exist.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ConfirmDialogFragment confirmDialogFragment = this;
        getBinding().closeDialog.setOnClickListener(clicked -> onCloseClicked(confirmDialogFragment, clicked));
        getBinding().econstatDlButton.setOnClickListener(clicked -> onConfirmClicked(confirmDialogFragment, clicked));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface Listener {
        void onConfirm();
    }
}
