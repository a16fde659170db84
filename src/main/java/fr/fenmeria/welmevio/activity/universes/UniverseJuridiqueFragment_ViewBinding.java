/*
 * Connects the annotated fields of UniverseJuridiqueFragment to views in the inflated layout and
 * installs click listeners for the call icon, the call text and the timetable link. Each lookup
 * goes through ButterKnife's Utils, which throws if an id is missing or the view has a different
 * type. Results are written straight into the fragment's package-visible fields. unbind nulls
 * those fields and removes all three listeners, and calling it a second time throws.
 */
package fr.fenmeria.welmevio.activity.universes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class UniverseJuridiqueFragment_ViewBinding implements Unbinder {
    private UniverseJuridiqueFragment target;

    /**
     * These three references exist only so unbind can later remove the click listeners from these
     * views.
     */
    private View callIconView;
    private View callTextView;
    private View timetableView;

    @UiThread
    public UniverseJuridiqueFragment_ViewBinding(final UniverseJuridiqueFragment target, View source) {
        this.target = target;

        View view;
        target.openDossierLine = Utils.findRequiredView(source, R.id.openDossierLine, "field 'openDossierLine'");
        target.openDossierHeader = Utils.findRequiredViewAsType(source, R.id.openDossierHeader, "field 'openDossierHeader'", TextView.class);
        // The call icon is found once, cast into callIv, and given a listener. The error text
        // names both the field and the method so a failed lookup points to either.
        view = Utils.findRequiredView(source, R.id.call_iv, "field 'callIv' and method 'onCallButtonClicked'");
        target.callIv = Utils.castView(view, R.id.call_iv, "field 'callIv'", ImageView.class);
        callIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCallButtonClicked();
            }
        });
        // Same pattern as the icon: callTv is cast to RobotoTextView and sends clicks to the same
        // call handler.
        view = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onCallButtonClicked'");
        target.callTv = Utils.castView(view, R.id.call_tv, "field 'callTv'", RobotoTextView.class);
        callTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCallButtonClicked();
            }
        });
        target.pjContactTv = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_tv, "field 'pjContactTv'", TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_today, "field 'tvToday'", TextView.class);
        target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.contractNumberTV, "field 'tvContractNumber'", TextView.class);
        target.dallalioContainer = Utils.findRequiredViewAsType(source, R.id.dallalioContainer, "field 'dallalioContainer'", LinearLayout.class);
        target.dallalioHeader = Utils.findRequiredViewAsType(source, R.id.dallalioHeader, "field 'dallalioHeader'", TextView.class);
        target.dividerLineDallalio = Utils.findRequiredView(source, R.id.dividerLineDallalio, "field 'dividerLineDallalio'");
        target.sinistresRV = Utils.findRequiredViewAsType(source, R.id.sinistresRV, "field 'sinistresRV'", RecyclerView.class);
        target.declarationContainer = Utils.findRequiredViewAsType(source, R.id.declarationContainer, "field 'declarationContainer'", LinearLayout.class);
        // The timetable view has no field on the fragment and is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.layout_universe_call_tv_timetable, "method 'onTimetableButtonClicked'");
        timetableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam turns the clicked view into the TextView that onTimetableButtonClicked
                // declares, and throws if the view is of another type.
                target.onTimetableButtonClicked(Utils.castParam(clicked, "doClick", 0, "onTimetableButtonClicked", 0, TextView.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UniverseJuridiqueFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openDossierLine = null;
        target.openDossierHeader = null;
        target.callIv = null;
        target.callTv = null;
        target.pjContactTv = null;
        target.tvToday = null;
        target.tvContractNumber = null;
        target.dallalioContainer = null;
        target.dallalioHeader = null;
        target.dividerLineDallalio = null;
        target.sinistresRV = null;
        target.declarationContainer = null;

        // Removing each listener drops the anonymous class's reference to the fragment held by
        // that view.
        callIconView.setOnClickListener(null);
        callIconView = null;
        callTextView.setOnClickListener(null);
        callTextView = null;
        timetableView.setOnClickListener(null);
        timetableView = null;
    }
}
