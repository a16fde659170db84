/*
 * Finds the RobotoTextView with id item_info_simple_text in the row and stores it in the holder's
 * rtv_text; unbind clears it.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class InfoSimpleViewHolder_ViewBinding implements Unbinder {
  private InfoSimpleViewHolder target;

  public InfoSimpleViewHolder_ViewBinding(InfoSimpleViewHolder target, View source) {
    this.target = target;

    target.rtv_text = Utils.findRequiredViewAsType(source, R.id.item_info_simple_text, "field 'rtv_text'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    InfoSimpleViewHolder target = this.target;
    // unbind works once; after it, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtv_text = null;
  }
}
