/*
 * Connects the annotated fields of UniverseCivileFragment to views in the inflated layout and
 * wires the declare button's click to onFormButtonClicked. The constructor looks up each id in
 * source through ButterKnife's Utils and writes straight into the fragment's package-visible
 * fields. A lookup throws if the id is missing or the view has a different type. unbind nulls
 * those same fields and removes the click listener, and a second unbind throws because the target
 * has already been cleared.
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

public class UniverseCivileFragment_ViewBinding implements Unbinder {
    private UniverseCivileFragment target;

    /**
     * Kept so that unbind can remove the click listener. The clickable view has no matching field
     * on the fragment.
     */
    private View formButtonView;

    @UiThread
    public UniverseCivileFragment_ViewBinding(final UniverseCivileFragment target, View source) {
        this.target = target;

        View view;
        // Direct field writes depend on this class sharing the fragment's package. The quoted text
        // names the field in any lookup error.
        target.tvInfos = Utils.findRequiredViewAsType(source, R.id.layout_universe_form_tv_infos, "field 'tvInfos'", TextView.class);
        target.ivGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_iv, "field 'ivGradientButton'", ImageView.class);
        target.tvGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_tv, "field 'tvGradientButton'", TextView.class);
        target.declarationContainer = Utils.findRequiredViewAsType(source, R.id.declarationContainer, "field 'declarationContainer'", LinearLayout.class);
        target.declarationHeaderTV = Utils.findRequiredViewAsType(source, R.id.declarationHeader, "field 'declarationHeaderTV'", TextView.class);
        // Divider lines are bound as plain View, so only the presence of the id is checked, not
        // its type.
        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
        target.declarationsRV = Utils.findRequiredViewAsType(source, R.id.declarationsRV, "field 'declarationsRV'", RecyclerView.class);
        target.dallalioContainer = Utils.findRequiredViewAsType(source, R.id.dallalioContainer, "field 'dallalioContainer'", LinearLayout.class);
        target.dallalioHeader = Utils.findRequiredViewAsType(source, R.id.dallalioHeader, "field 'dallalioHeader'", TextView.class);
        target.dividerLineDallalio = Utils.findRequiredView(source, R.id.dividerLineDallalio, "field 'dividerLineDallalio'");
        target.sinistresRV = Utils.findRequiredViewAsType(source, R.id.sinistresRV, "field 'sinistresRV'", RecyclerView.class);
        target.dallalioPjContainer = Utils.findRequiredViewAsType(source, R.id.dallalio_pj_container, "field 'dallalioPjContainer'", LinearLayout.class);
        target.dallalioPjHeader = Utils.findRequiredViewAsType(source, R.id.dallalio_pj_header, "field 'dallalioPjHeader'", TextView.class);
        target.dividerLinePjDallalio = Utils.findRequiredView(source, R.id.divider_line_dallalio, "field 'dividerLinePjDallalio'");
        target.sinistresPjRV = Utils.findRequiredViewAsType(source, R.id.sinistres_pj_rv, "field 'sinistresPjRV'", RecyclerView.class);
        target.declareTitleTv = Utils.findRequiredViewAsType(source, R.id.declare_tiles_title_tv, "field 'declareTitleTv'", TextView.class);
        target.declareTitleLine = Utils.findRequiredView(source, R.id.declare_tiles_title_line, "field 'declareTitleLine'");
        // The button's layout is looked up only for its click handler, so the error text names the
        // method instead of a field.
        view = Utils.findRequiredView(source, R.id.layout_gradient_button_ll, "method 'onFormButtonClicked'");
        formButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs
        // again, so a fast double tap opens the contracts screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam turns the clicked view into the LinearLayout that onFormButtonClicked
                // declares, and throws if the view is of another type.
                target.onFormButtonClicked(Utils.castParam(clicked, "doClick", 0, "onFormButtonClicked", 0, LinearLayout.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UniverseCivileFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind fails at once instead of
        // nulling a fragment twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfos = null;
        target.ivGradientButton = null;
        target.tvGradientButton = null;
        target.declarationContainer = null;
        target.declarationHeaderTV = null;
        target.dividerLine = null;
        target.declarationsRV = null;
        target.dallalioContainer = null;
        target.dallalioHeader = null;
        target.dividerLineDallalio = null;
        target.sinistresRV = null;
        target.dallalioPjContainer = null;
        target.dallalioPjHeader = null;
        target.dividerLinePjDallalio = null;
        target.sinistresPjRV = null;
        target.declareTitleTv = null;
        target.declareTitleLine = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        formButtonView.setOnClickListener(null);
        formButtonView = null;
    }
}
