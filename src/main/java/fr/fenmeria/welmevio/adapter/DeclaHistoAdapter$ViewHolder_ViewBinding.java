/*
 * Fills the four view fields of a DeclaHistoAdapter.ViewHolder from views found by id under a
 * source view, and nulls them in unbind. Construction throws on the first id missing from the
 * layout, and unbind may run only once.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class DeclaHistoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeclaHistoAdapter.ViewHolder viewHolder;

  public DeclaHistoAdapter$ViewHolder_ViewBinding(DeclaHistoAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    viewHolder.declarationContractNumber = Utils.findRequiredViewAsType(source, R.id.declarationContractNumber, "field 'declarationContractNumber'", TextView.class);
    viewHolder.declarationDate = Utils.findRequiredViewAsType(source, R.id.declarationDate, "field 'declarationDate'", TextView.class);
    viewHolder.declarationInfo = Utils.findRequiredViewAsType(source, R.id.declarationInfo, "field 'declarationInfo'", TextView.class);
    // The divider is looked up as a plain View, so any view type with this id is accepted.
    viewHolder.itemDivierLine = Utils.findRequiredView(source, R.id.itemDividerLine, "field 'itemDivierLine'");
  }

  @Override
  public void unbind() {
    DeclaHistoAdapter.ViewHolder viewHolder = this.viewHolder;
    // A second unbind gets here because the first set the field to null.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.declarationContractNumber = null;
    viewHolder.declarationDate = null;
    viewHolder.declarationInfo = null;
    viewHolder.itemDivierLine = null;
  }
}
