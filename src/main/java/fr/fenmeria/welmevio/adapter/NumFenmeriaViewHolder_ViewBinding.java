/*
 * Copies four required views of a phone-number row into the matching fields of
 * NumFenmeriaViewHolder, each looked up by id and cast to its expected type. If an id is missing
 * or a type does not match, the lookup fails with an exception naming the field. unbind nulls the
 * four fields, and a second call throws.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class NumFenmeriaViewHolder_ViewBinding implements Unbinder {
    private NumFenmeriaViewHolder target;

    public NumFenmeriaViewHolder_ViewBinding(NumFenmeriaViewHolder target, View view) {
        this.target = target;

        target.mTxtContent = Utils.findRequiredViewAsType(view, R.id.item_num_pac_title, "field 'mTxtContent'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(view, R.id.item_num_pac_icon, "field 'mIcon'", ImageView.class);
        target.mButtCall = Utils.findRequiredViewAsType(view, R.id.item_num_pac_call, "field 'mButtCall'", ImageButton.class);
        target.mButtHours = Utils.findRequiredViewAsType(view, R.id.item_num_pac_hours, "field 'mButtHours'", ImageButton.class);
    }

    @Override
    public void unbind() {
        NumFenmeriaViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target before clearing fields, so a repeated call is caught by the
        // check above.
        this.target = null;

        target.mTxtContent = null;
        target.mIcon = null;
        target.mButtCall = null;
        target.mButtHours = null;
    }
}
