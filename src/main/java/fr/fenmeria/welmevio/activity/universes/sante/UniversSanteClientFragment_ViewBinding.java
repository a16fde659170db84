/*
 * Looks up the views of the health universe client fragment inside an inflated root and stores
 * them in the fragment's fields. It also wires three tiles to the fragment's single onTilesClicked
 * handler: the tiers-payant tile, the refunds tile and the estimate tile. The constructor does all
 * lookups and listener setup at once. unbind later nulls the fragment fields and detaches the
 * listeners. Because unbind uses this.target as its "still bound" marker, it can run only once per
 * instance.
 */
package fr.fenmeria.welmevio.activity.universes.sante;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class UniversSanteClientFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings were already
     * released.
     */
    private UniversSanteClientFragment target;

    /**
     * These three clickable views are kept here only so unbind can remove their listeners after
     * the fragment fields are cleared.
     */
    private View refundView;
    private View estimateView;
    private View tiersPayantView;

    public UniversSanteClientFragment_ViewBinding(final UniversSanteClientFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting the description string if the
        // id is absent, so the inflated layout must contain every id looked up here.
        target.theView = Utils.findRequiredView(source, R.id.content_block, "field 'theView'");
        target.progressView = Utils.findRequiredView(source, R.id.rl_progress, "field 'progressView'");
        target.remboursementsEmptyPanel = Utils.findRequiredView(source, R.id.remboursements_empty_panel, "field 'remboursementsEmptyPanel'");
        target.remboursementsErrorPanel = Utils.findRequiredView(source, R.id.sante_error_panel, "field 'remboursementsErrorPanel'");
        // One lookup feeds both the field and the click wiring, which is why the description names
        // both.
        view = Utils.findRequiredView(source, R.id.frag_universe_sante_tierspayant, "field 'tierspayantButton' and method 'onTilesClicked'");
        target.tierspayantButton = Utils.castView(view, R.id.frag_universe_sante_tierspayant, "field 'tierspayantButton'", LinearLayout.class);
        tiersPayantView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession. All three tiles
        // call the same onTilesClicked, which gets the clicked view so it can tell the tiles
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTilesClicked(clickedView);
            }
        });
        target.rvRemboursements = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'rvRemboursements'", RecyclerView.class);
        target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'tvBottomText'", TextView.class);
        target.tvSubheaderText = Utils.findRequiredViewAsType(source, R.id.frag_universe_sante_remboursements_subheader, "field 'tvSubheaderText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_universe_sante_remboursements, "field 'refundTV' and method 'onTilesClicked'");
        target.refundTV = Utils.castView(view, R.id.frag_universe_sante_remboursements, "field 'refundTV'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTilesClicked(clickedView);
            }
        });
        // This id comes from the Material Components resource class rather than the app's R, so
        // the layout must use that library id for the container.
        target.containerLL = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.container, "field 'containerLL'", LinearLayout.class);
        target.pagerVP = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerVP'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.frag_universe_sante_estimate_refund, "field 'estimateLayout' and method 'onTilesClicked'");
        target.estimateLayout = Utils.castView(view, R.id.frag_universe_sante_estimate_refund, "field 'estimateLayout'", LinearLayout.class);
        estimateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTilesClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UniversSanteClientFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later unbind call hits the check above and
        // throws.
        this.target = null;

        target.theView = null;
        target.progressView = null;
        target.remboursementsEmptyPanel = null;
        target.remboursementsErrorPanel = null;
        target.tierspayantButton = null;
        target.rvRemboursements = null;
        target.tvBottomText = null;
        target.tvSubheaderText = null;
        target.refundTV = null;
        target.containerLL = null;
        target.pagerVP = null;
        target.estimateLayout = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the fragment.
        tiersPayantView.setOnClickListener(null);
        this.tiersPayantView = null;
        refundView.setOnClickListener(null);
        this.refundView = null;
        estimateView.setOnClickListener(null);
        this.estimateView = null;
    }
}
