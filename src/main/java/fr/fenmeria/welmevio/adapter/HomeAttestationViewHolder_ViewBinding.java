/*
 * Finds the content and subtitle RobotoTextViews of a HomeAttestationViewHolder by id under a
 * source view, and nulls them in unbind. Both ids must be present as RobotoTextViews or
 * construction throws, and a second unbind throws IllegalStateException.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class HomeAttestationViewHolder_ViewBinding implements Unbinder {
  private HomeAttestationViewHolder viewHolder;

  public HomeAttestationViewHolder_ViewBinding(HomeAttestationViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // The quoted field name only appears in the error thrown when a lookup fails.
    viewHolder.mTxtContent = Utils.findRequiredViewAsType(source, R.id.act_home_univers_options_attestations, "field 'mTxtContent'", RobotoTextView.class);
    viewHolder.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.act_home_univers_options_attestations_subtitle, "field 'mTxtSubTitle'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    HomeAttestationViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.mTxtContent = null;
    viewHolder.mTxtSubTitle = null;
  }
}
