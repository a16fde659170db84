/*
 * Binds the one TextView of a HomeUniversNoContractsViewHolder by its id, and clears that field on
 * unbind.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class HomeUniversNoContractsViewHolder_ViewBinding implements Unbinder {
  private HomeUniversNoContractsViewHolder target;

  public HomeUniversNoContractsViewHolder_ViewBinding(HomeUniversNoContractsViewHolder target,
      View source) {
    this.target = target;

    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.act_home_no_contracts, "field 'mTxtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeUniversNoContractsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;
  }
}
