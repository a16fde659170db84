/*
 * Looks up the four call buttons, three number labels, the health row layout and its icon by id in
 * the row view, and assigns them to the holder's fields. The holder's constructor uses these
 * fields right after binding. unbind sets those nine fields to null and drops the holder; a second
 * unbind throws because target is then null. The button listeners are set by the holder itself, so
 * unbind does not remove them.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class NumFenmeriaAssistanceViewHolder_ViewBinding implements Unbinder {
  private NumFenmeriaAssistanceViewHolder target;

  public NumFenmeriaAssistanceViewHolder_ViewBinding(NumFenmeriaAssistanceViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the row layout must
    // contain all nine views.
    target.mButtCall = Utils.findRequiredViewAsType(source, R.id.item_num_pac_call, "field 'mButtCall'", ImageButton.class);
    target.mButtCallAbroad = Utils.findRequiredViewAsType(source, R.id.item_num_pac_call_2, "field 'mButtCallAbroad'", ImageButton.class);
    target.mButtCallDomTom = Utils.findRequiredViewAsType(source, R.id.item_num_pac_call_3, "field 'mButtCallDomTom'", ImageButton.class);
    target.mButtCallAstSante = Utils.findRequiredViewAsType(source, R.id.item_num_pac_call_4, "field 'mButtCallAstSante'", ImageButton.class);
    target.mNumPacTitle1 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_title_1, "field 'mNumPacTitle1'", TextView.class);
    target.mNumPacTitle2 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_title_2, "field 'mNumPacTitle2'", TextView.class);
    target.mNumPacTitle3 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_title_3, "field 'mNumPacTitle3'", TextView.class);
    target.mLayoutAstSante = Utils.findRequiredViewAsType(source, R.id.item_ast_sante_layout, "field 'mLayoutAstSante'", LinearLayout.class);
    target.mNumPacIv4 = Utils.findRequiredViewAsType(source, R.id.item_num_pac_iv_4, "field 'mNumPacIv4'", ImageView.class);
  }

  @Override
  public void unbind() {
    NumFenmeriaAssistanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind fails fast instead of clearing the fields twice.
    this.target = null;

    target.mButtCall = null;
    target.mButtCallAbroad = null;
    target.mButtCallDomTom = null;
    target.mButtCallAstSante = null;
    target.mNumPacTitle1 = null;
    target.mNumPacTitle2 = null;
    target.mNumPacTitle3 = null;
    target.mLayoutAstSante = null;
    target.mNumPacIv4 = null;
  }
}
