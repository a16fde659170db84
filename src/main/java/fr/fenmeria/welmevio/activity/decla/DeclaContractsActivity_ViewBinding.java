/*
 * Connects DeclaContractsActivity's annotated view fields to the inflated layout. The constructor
 * looks up each id in the source view and assigns it with the expected type; unbind later nulls
 * those fields so the activity stops holding the views.
 */
package fr.fenmeria.welmevio.activity.decla;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class DeclaContractsActivity_ViewBinding implements Unbinder {
  private DeclaContractsActivity target;

  public DeclaContractsActivity_ViewBinding(DeclaContractsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so every bound id must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarHeader = Utils.findRequiredViewAsType(source, R.id.act_decla_contracts_header, "field 'toolbarHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_decla_contracts_rv, "field 'recyclerView'", RecyclerView.class);
    target.mChooseContractTV = Utils.findRequiredViewAsType(source, R.id.chooseContract, "field 'mChooseContractTV'", TextView.class);
    target.mMapLinkTV = Utils.findRequiredViewAsType(source, R.id.map_link, "field 'mMapLinkTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclaContractsActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarHeader = null;
    target.recyclerView = null;
    target.mChooseContractTV = null;
    target.mMapLinkTV = null;
  }
}
