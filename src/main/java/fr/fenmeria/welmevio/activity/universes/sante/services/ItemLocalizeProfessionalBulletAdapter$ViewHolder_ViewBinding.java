/*
 * Wires and releases the single text view of an ItemLocalizeProfessionalBulletAdapter row holder.
 * The constructor looks up item_tv in the row view and stores it into the holder's itemTv. unbind
 * clears that field and the stored target. It may run once per binding object, and a second call
 * throws IllegalStateException.
 */
package fr.fenmeria.welmevio.activity.universes.sante.services;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class ItemLocalizeProfessionalBulletAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ItemLocalizeProfessionalBulletAdapter.ViewHolder target;

    public ItemLocalizeProfessionalBulletAdapter$ViewHolder_ViewBinding(
            ItemLocalizeProfessionalBulletAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        ItemLocalizeProfessionalBulletAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTv = null;
    }
}
