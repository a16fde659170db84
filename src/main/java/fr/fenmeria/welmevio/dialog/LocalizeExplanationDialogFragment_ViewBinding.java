/*
 * Binds the check box and the styled text view of LocalizeExplanationDialogFragment and sends
 * clicks on both close_iv and access_search_rb to handleClose. unbind nulls the two fields,
 * detaches both listeners and throws if it is called twice. The fragment keeps the instance
 * returned by ButterKnife.bind and calls unbind from onDestroyView.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class LocalizeExplanationDialogFragment_ViewBinding implements Unbinder {
    private LocalizeExplanationDialogFragment target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View closeView;
    private View accessSearchView;

    public LocalizeExplanationDialogFragment_ViewBinding(final LocalizeExplanationDialogFragment target, View source) {
        this.target = target;

        target.appCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox, "field 'appCompatCheckBox'", AppCompatCheckBox.class);
        target.descriptionCarteBlancheText = Utils.findRequiredViewAsType(source, R.id.description_carte_blanche_text, "field 'descriptionCarteBlancheText'", RobotoTextView.class);
        // Two separate debounced listeners call the same method, matching the two ids in the
        // fragment's @OnClick annotation.
        closeView = Utils.findRequiredView(source, R.id.close_iv, "method 'handleClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClose();
            }
        });
        accessSearchView = Utils.findRequiredView(source, R.id.access_search_rb, "method 'handleClose'");
        accessSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClose();
            }
        });
    }

    @Override
    public void unbind() {
        LocalizeExplanationDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appCompatCheckBox = null;
        target.descriptionCarteBlancheText = null;

        // handleClose reads appCompatCheckBox, which is null by now, so the listeners must be
        // removed or a late click would fail.
        closeView.setOnClickListener(null);
        closeView = null;
        accessSearchView.setOnClickListener(null);
        accessSearchView = null;
    }
}
