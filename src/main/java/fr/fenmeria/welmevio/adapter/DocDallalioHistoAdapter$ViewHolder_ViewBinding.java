/*
 * Binds the date, type and pages TextViews of a DocDallalioHistoAdapter.ViewHolder from a source
 * view and nulls them in unbind. The three ids must exist in whichever row layout the adapter
 * inflated, or construction throws.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class DocDallalioHistoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocDallalioHistoAdapter.ViewHolder viewHolder;

  public DocDallalioHistoAdapter$ViewHolder_ViewBinding(DocDallalioHistoAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    viewHolder.dallalioDocDate = Utils.findRequiredViewAsType(source, R.id.dallalioDocDate, "field 'dallalioDocDate'", TextView.class);
    viewHolder.dallalioDocType = Utils.findRequiredViewAsType(source, R.id.dallalioDocType, "field 'dallalioDocType'", TextView.class);
    viewHolder.dallalioDocPages = Utils.findRequiredViewAsType(source, R.id.dallalioDocPages, "field 'dallalioDocPages'", TextView.class);
  }

  @Override
  public void unbind() {
    DocDallalioHistoAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      // A second unbind throws here, since the first one cleared the field.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.dallalioDocDate = null;
    viewHolder.dallalioDocType = null;
    viewHolder.dallalioDocPages = null;
  }
}
