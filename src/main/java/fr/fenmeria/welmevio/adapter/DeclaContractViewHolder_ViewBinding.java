/*
 * Wires the eleven view fields of a DeclaContractViewHolder to views found by id under a source
 * view, and clears them again in unbind. The constructor does every lookup at once, so the source
 * layout must hold each listed id with a view of the matching type. unbind may run only once, and
 * after it the holder's view fields are null.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class DeclaContractViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  private DeclaContractViewHolder viewHolder;

  public DeclaContractViewHolder_ViewBinding(DeclaContractViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class; the quoted text names the field in that message.
    viewHolder.ivUnivers = Utils.findRequiredViewAsType(source, R.id.item_decla_contract_iv_univers, "field 'ivUnivers'", ImageView.class);
    viewHolder.tvUnivers = Utils.findRequiredViewAsType(source, R.id.item_decla_contract_tv_univers, "field 'tvUnivers'", TextView.class);
    viewHolder.tvInfos1 = Utils.findRequiredViewAsType(source, R.id.item_decla_contract_tv_infos1, "field 'tvInfos1'", TextView.class);
    viewHolder.tvInfos2 = Utils.findRequiredViewAsType(source, R.id.item_decla_contract_tv_infos2, "field 'tvInfos2'", TextView.class);
    viewHolder.tvContract = Utils.findRequiredViewAsType(source, R.id.item_decla_contract_tv_contract, "field 'tvContract'", TextView.class);
    viewHolder.tvForm = Utils.findRequiredViewAsType(source, R.id.item_decla_contract_tv_form, "field 'tvForm'", TextView.class);
    // detailsTV must be a RobotoTextView in the layout, not just any TextView, or the type check
    // fails.
    viewHolder.detailsTV = Utils.findRequiredViewAsType(source, R.id.item_contract_details, "field 'detailsTV'", RobotoTextView.class);
    viewHolder.mMoreInfosTv = Utils.findRequiredViewAsType(source, R.id.more_infos, "field 'mMoreInfosTv'", TextView.class);
    viewHolder.mMoreDetailsWithPictosLL = Utils.findRequiredViewAsType(source, R.id.more_details_with_pictos, "field 'mMoreDetailsWithPictosLL'", LinearLayout.class);
    viewHolder.mNoGlassContractLL = Utils.findRequiredViewAsType(source, R.id.no_glass_contract, "field 'mNoGlassContractLL'", LinearLayout.class);
    viewHolder.mContractRL = Utils.findRequiredViewAsType(source, R.id.contract, "field 'mContractRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first while the holder's views are still cleared
    // below.
    DeclaContractViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // Nulling each reference stops the holder from keeping the row's views reachable.
    viewHolder.ivUnivers = null;
    viewHolder.tvUnivers = null;
    viewHolder.tvInfos1 = null;
    viewHolder.tvInfos2 = null;
    viewHolder.tvContract = null;
    viewHolder.tvForm = null;
    viewHolder.detailsTV = null;
    viewHolder.mMoreInfosTv = null;
    viewHolder.mMoreDetailsWithPictosLL = null;
    viewHolder.mNoGlassContractLL = null;
    viewHolder.mContractRL = null;
  }
}
