package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Binds mTxtContent; the layout must contain act_home_univers_options as a TextView or
 * construction throws.
 */
public class HomeUniversOptionsViewHolder_ViewBinding implements Unbinder {
  private HomeUniversOptionsViewHolder target;

  public HomeUniversOptionsViewHolder_ViewBinding(HomeUniversOptionsViewHolder target, View source) {
    this.target = target;

    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.act_home_univers_options, "field 'mTxtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeUniversOptionsViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;
  }
}
