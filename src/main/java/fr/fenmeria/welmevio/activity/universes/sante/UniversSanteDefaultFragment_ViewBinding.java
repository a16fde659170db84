/*
 * Looks up the eleven view fields of UniversSanteDefaultFragment inside an inflated root. It also
 * sets debouncing click listeners on the call button and on the timetable link. The constructor
 * does all the work. unbind clears the fields and listeners and can be called only once.
 */
package fr.fenmeria.welmevio.activity.universes.sante;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class UniversSanteDefaultFragment_ViewBinding implements Unbinder {
    /**
     * A null value here means unbind has already run.
     */
    private UniversSanteDefaultFragment target;

    /**
     * These two clickable views are kept only so unbind can detach their listeners.
     */
    private View callButtonView;
    private View timetableView;

    public UniversSanteDefaultFragment_ViewBinding(final UniversSanteDefaultFragment target, View source) {
        this.target = target;

        View view;
        target.universeDefaultScreenPanel = Utils.findRequiredView(source, R.id.univers_default_screen, "field 'universeDefaultScreenPanel'");
        target.tvDiscover = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_discover, "field 'tvDiscover'", TextView.class);
        target.tvInfos = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_infos, "field 'tvInfos'", TextView.class);
        target.ivGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_iv, "field 'ivGradientButton'", ImageView.class);
        target.tvGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_tv, "field 'tvGradientButton'", TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_today, "field 'tvToday'", TextView.class);
        target.infosMsaLayout = Utils.findRequiredView(source, R.id.layout_universe_call_tv_infos_msa, "field 'infosMsaLayout'");
        // This view is both the gradientButtonLayout field and the target of the call-button
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_gradient_button_ll, "field 'gradientButtonLayout' and method 'onCallButtonClicked'");
        target.gradientButtonLayout = view;
        callButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // castParam checks that the clicked view is a LinearLayout before it reaches the
                // handler. Otherwise it fails with an exception naming the method and parameter.
                target.onCallButtonClicked(Utils.castParam(clickedView, "doClick", 0, "onCallButtonClicked", 0, LinearLayout.class));
            }
        });
        target.hoursLayout = Utils.findRequiredView(source, R.id.layout_hours, "field 'hoursLayout'");
        target.callInfoMsaTitle = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_infos_msa_title, "field 'callInfoMsaTitle'", TextView.class);
        target.callInfoMsaTitleElse = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_infos_msa_title_else, "field 'callInfoMsaTitleElse'", TextView.class);
        // The timetable link has no field in the fragment; only its listener is set.
        view = Utils.findRequiredView(source, R.id.layout_universe_call_tv_timetable, "method 'onTimetableButtonClicked'");
        timetableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTimetableButtonClicked(Utils.castParam(clickedView, "doClick", 0, "onTimetableButtonClicked", 0, TextView.class));
            }
        });
    }

    @Override
    public void unbind() {
        UniversSanteDefaultFragment target = this.target;
        // A second call throws because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.universeDefaultScreenPanel = null;
        target.tvDiscover = null;
        target.tvInfos = null;
        target.ivGradientButton = null;
        target.tvGradientButton = null;
        target.tvToday = null;
        target.infosMsaLayout = null;
        target.gradientButtonLayout = null;
        target.hoursLayout = null;
        target.callInfoMsaTitle = null;
        target.callInfoMsaTitleElse = null;

        // Detaching the listeners releases the anonymous classes that capture the fragment.
        callButtonView.setOnClickListener(null);
        this.callButtonView = null;
        timetableView.setOnClickListener(null);
        this.timetableView = null;
    }
}
