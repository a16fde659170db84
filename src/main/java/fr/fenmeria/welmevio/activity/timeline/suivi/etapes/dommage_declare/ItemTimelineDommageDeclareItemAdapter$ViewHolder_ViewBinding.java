/*
 * Butter Knife binding for a damage row. It sets the holder's single text view from the source
 * view and nulls it again on unbind.
 */
package fr.fenmeria.welmevio.activity.timeline.suivi.etapes.dommage_declare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class ItemTimelineDommageDeclareItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ItemTimelineDommageDeclareItemAdapter.ViewHolder target;

    public ItemTimelineDommageDeclareItemAdapter$ViewHolder_ViewBinding(ItemTimelineDommageDeclareItemAdapter
                                                                                .ViewHolder target, View source) {
        this.target = target;

        // Throws if dommage_lib_tv is missing from the row or is not a RobotoTextView.
        target.dommageLibTv = Utils.findRequiredViewAsType(source, R.id.dommage_lib_tv, "field 'dommageLibTv'",
                RobotoTextView.class);
    }

    @Override
    public void unbind() {
        ItemTimelineDommageDeclareItemAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dommageLibTv = null;
    }
}
