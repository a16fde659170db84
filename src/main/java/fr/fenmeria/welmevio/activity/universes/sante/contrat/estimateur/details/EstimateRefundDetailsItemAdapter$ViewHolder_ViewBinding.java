/*
 * Points the four view fields of an adapter row holder at views in the row layout, and clears them
 * again on unbind.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.details;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class EstimateRefundDetailsItemAdapter$ViewHolder_ViewBinding implements Unbinder {

    private EstimateRefundDetailsItemAdapter.ViewHolder target;

    /**
     * Each lookup throws if the row layout lacks the id or holds another view type. item_icon,
     * item_montant, item_sub_title and item_title must all exist.
     */
    @UiThread
    public EstimateRefundDetailsItemAdapter$ViewHolder_ViewBinding(EstimateRefundDetailsItemAdapter.ViewHolder target, View source) {
        this.target = target;
        target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
        target.itemMontant = Utils.findRequiredViewAsType(source, R.id.item_montant, "field 'itemMontant'", RobotoTextView.class);
        target.itemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_sub_title, "field 'itemSubTitle'", RobotoTextView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        EstimateRefundDetailsItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemIcon = null;
        target.itemMontant = null;
        target.itemSubTitle = null;
        target.itemTitle = null;
    }
}
