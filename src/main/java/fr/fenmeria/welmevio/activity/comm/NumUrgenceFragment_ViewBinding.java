/*
 * Connects the four call items of an emergency-numbers fragment's view to that fragment's click
 * handlers, and later undoes that link. The constructor looks up each item in the given root view,
 * keeps it in a field, and attaches a listener that passes the clicked view to the matching
 * handler. unbind clears the target, removes each listener and can run only once.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class NumUrgenceFragment_ViewBinding implements Unbinder {

    private NumUrgenceFragment target;
    private View callUniqueView;
    private View callPoliceView;
    private View callSamuView;
    private View callMalentendantView;

    public NumUrgenceFragment_ViewBinding(NumUrgenceFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the layout has no view with this id. The string names the handler
        // for that error message.
        view = Utils.findRequiredView(source, R.id.item_num_urg_call_unique, "method 'onCallNumUniqueClicked'");
        callUniqueView = view;
        // The listener calls the captured constructor parameter, not the field, so clearing the
        // field in unbind would not stop calls on its own. Removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallNumUniqueClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_num_urg_call_police, "method 'onCallPoliceClicked'");
        callPoliceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPoliceClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_num_urg_call_samu, "method 'onCallSamuClicked'");
        callSamuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallSamuClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_num_urg_call_malentendat, "method 'onCallMalentendantClicked'");
        callMalentendantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallMalentendantClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws here, since the fields below are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        callUniqueView.setOnClickListener(null);
        callUniqueView = null;
        callPoliceView.setOnClickListener(null);
        callPoliceView = null;
        callSamuView.setOnClickListener(null);
        callSamuView = null;
        callMalentendantView.setOnClickListener(null);
        callMalentendantView = null;
    }
}
