/*
 * Holds typed references to the views of the item_contract_universe layout: a LinearLayout root
 * with four ReflexTile tiles, four RobotoTextViews, two ImageViews, a ConstraintLayout and an
 * ExpandableLayout. Callers either use inflate, which creates the layout and hands its root to
 * bind, or call bind directly on a root they already have. bind looks up every child by ID in a
 * fixed order. It then either builds a binding holding all twelve references or throws on the
 * first ID it cannot find. All fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.ReflexTile;
import fr.fenmeria.welmevio.views.RobotoTextView;
import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContractUniverseItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; bind fills it by casting
   * whatever root it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReflexTile contractAttestationTile;

  @NonNull
  public final ReflexTile contractDeclareTile;

  @NonNull
  public final ReflexTile contractDetailsTile;

  @NonNull
  public final RobotoTextView contractInfo1Tv;

  @NonNull
  public final RobotoTextView contractInfo2Tv;

  @NonNull
  public final RobotoTextView contractInfo3Tv;

  @NonNull
  public final ConstraintLayout contractLayout;

  @NonNull
  public final ReflexTile contractManageTile;

  @NonNull
  public final ImageView contractProductIv;

  @NonNull
  public final RobotoTextView contractUniverseNameTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ContractUniverseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ReflexTile contractAttestationTile, @NonNull ReflexTile contractDeclareTile,
      @NonNull ReflexTile contractDetailsTile, @NonNull RobotoTextView contractInfo1Tv,
      @NonNull RobotoTextView contractInfo2Tv, @NonNull RobotoTextView contractInfo3Tv,
      @NonNull ConstraintLayout contractLayout, @NonNull ReflexTile contractManageTile,
      @NonNull ImageView contractProductIv, @NonNull RobotoTextView contractUniverseNameTv,
      @NonNull ImageView expandIv, @NonNull ExpandableLayout expandableLayout) {
    this.rootView = rootView;
    this.contractAttestationTile = contractAttestationTile;
    this.contractDeclareTile = contractDeclareTile;
    this.contractDetailsTile = contractDetailsTile;
    this.contractInfo1Tv = contractInfo1Tv;
    this.contractInfo2Tv = contractInfo2Tv;
    this.contractInfo3Tv = contractInfo3Tv;
    this.contractLayout = contractLayout;
    this.contractManageTile = contractManageTile;
    this.contractProductIv = contractProductIv;
    this.contractUniverseNameTv = contractUniverseNameTv;
    this.expandIv = expandIv;
    this.expandableLayout = expandableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractUniverseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the new root, and bind needs the new root. Passing parent still lets the inflater
    // derive the root's layout params from it.
    View root = inflater.inflate(R.layout.item_contract_universe, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractUniverseItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id and then searches below rootView. The first null result breaks out of
    // the block, so later IDs are never looked up and only the first missing view is reported.
    missingId: {
      id = R.id.contract_attestation_tile;
      ReflexTile contractAttestationTile = ViewBindings.findChildViewById(rootView, id);
      if (contractAttestationTile == null) {
        break missingId;
      }

      id = R.id.contract_declare_tile;
      ReflexTile contractDeclareTile = ViewBindings.findChildViewById(rootView, id);
      if (contractDeclareTile == null) {
        break missingId;
      }

      id = R.id.contract_details_tile;
      ReflexTile contractDetailsTile = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsTile == null) {
        break missingId;
      }

      id = R.id.contract_info1_tv;
      RobotoTextView contractInfo1Tv = ViewBindings.findChildViewById(rootView, id);
      if (contractInfo1Tv == null) {
        break missingId;
      }

      id = R.id.contract_info2_tv;
      RobotoTextView contractInfo2Tv = ViewBindings.findChildViewById(rootView, id);
      if (contractInfo2Tv == null) {
        break missingId;
      }

      id = R.id.contract_info3_tv;
      RobotoTextView contractInfo3Tv = ViewBindings.findChildViewById(rootView, id);
      if (contractInfo3Tv == null) {
        break missingId;
      }

      id = R.id.contract_layout;
      ConstraintLayout contractLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.contract_manage_tile;
      ReflexTile contractManageTile = ViewBindings.findChildViewById(rootView, id);
      if (contractManageTile == null) {
        break missingId;
      }

      id = R.id.contract_product_iv;
      ImageView contractProductIv = ViewBindings.findChildViewById(rootView, id);
      if (contractProductIv == null) {
        break missingId;
      }

      id = R.id.contract_univers_name_tv;
      RobotoTextView contractUniverseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contractUniverseNameTv == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ContractUniverseItemBinding((LinearLayout) rootView, contractAttestationTile,
          contractDeclareTile, contractDetailsTile, contractInfo1Tv, contractInfo2Tv,
          contractInfo3Tv, contractLayout, contractManageTile, contractProductIv,
          contractUniverseNameTv, expandIv, expandableLayout);
    }
    // For example, if the declare tile is absent, id still equals R.id.contract_declare_tile.
    // getResourceName turns it into its package:id/contract_declare_tile form, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
