/*
 * Attaches HearingDialogFragment's text view and its button click handler to an inflated layout.
 * The constructor assigns textView and routes clicks on hearingAccessBtn to handleClick. unbind
 * clears the field, removes the listener and throws if it is called twice.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class HearingDialogFragment_ViewBinding implements Unbinder {
    private HearingDialogFragment target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View hearingAccessBtn;

    public HearingDialogFragment_ViewBinding(final HearingDialogFragment target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        hearingAccessBtn = Utils.findRequiredView(source, R.id.hearingAccessBtn, "method 'handleClick'");
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, so a quick double tap calls handleClick once.
        hearingAccessBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick();
            }
        });
    }

    @Override
    public void unbind() {
        HearingDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        // Removing the listener stops later clicks from calling into a fragment whose fields are
        // now null.
        hearingAccessBtn.setOnClickListener(null);
        hearingAccessBtn = null;
    }
}
