/*
 * Butter Knife binding for a reimbursement row. It looks up four text views in the source view and
 * assigns them to the holder's fields. unbind clears them again.
 */
package fr.fenmeria.welmevio.activity.timeline.remboursements;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class ItemTimelineRemboursementAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ItemTimelineRemboursementAdapter.ViewHolder target;

    public ItemTimelineRemboursementAdapter$ViewHolder_ViewBinding(ItemTimelineRemboursementAdapter.ViewHolder
                                                                           target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // RobotoTextView. The quoted field name is used in that error message.
        target.remboursementDateTv = Utils.findRequiredViewAsType(source, R.id.remboursement_date_tv, "field " +
                "'remboursementDateTv'", RobotoTextView.class);
        target.remboursementObjectTv = Utils.findRequiredViewAsType(source, R.id.remboursement_objet_tv, "field " +
                "'remboursementObjectTv'", RobotoTextView.class);
        target.remboursementMontantTv = Utils.findRequiredViewAsType(source, R.id.remboursement_montant_tv, "field " +
                "'remboursementMontantTv'", RobotoTextView.class);
        target.remboursementTypePaiementTv = Utils.findRequiredViewAsType(source, R.id.remboursement_type_paiement_tv
                , "field 'remboursementTypePaiementTv'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        ItemTimelineRemboursementAdapter.ViewHolder target = this.target;
        // Unbinding is allowed once only; a second call fails here because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binder no longer keeps the
        // holder alive.
        this.target = null;

        target.remboursementDateTv = null;
        target.remboursementObjectTv = null;
        target.remboursementMontantTv = null;
        target.remboursementTypePaiementTv = null;
    }
}
