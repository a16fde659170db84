/*
 * Binds a RelativeLayout holding four image views, two text views and two LinearLayouts to typed
 * fields. There is no inflate method, so the view must already exist. ContactUniverseBinding, for
 * example, finds it as an included layout and passes it to bind. bind resolves eight ids in
 * declaration order and returns the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ArrowItemBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return the narrowed type instead of a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIMV;

  @NonNull
  public final ImageView arrowIMV2;

  @NonNull
  public final ImageView itemNumPacIcon;

  @NonNull
  public final ImageView itemNumPacIconGestContract;

  @NonNull
  public final RobotoTextView itemNumPacTitle;

  @NonNull
  public final RobotoTextView itemNumPacTitleGestContract;

  @NonNull
  public final LinearLayout layoutDeclaSin;

  @NonNull
  public final LinearLayout layoutGestContract;

  private ArrowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIMV,
      @NonNull ImageView arrowIMV2, @NonNull ImageView itemNumPacIcon,
      @NonNull ImageView itemNumPacIconGestContract, @NonNull RobotoTextView itemNumPacTitle,
      @NonNull RobotoTextView itemNumPacTitleGestContract, @NonNull LinearLayout layoutDeclaSin,
      @NonNull LinearLayout layoutGestContract) {
    this.rootView = rootView;
    this.arrowIMV = arrowIMV;
    this.arrowIMV2 = arrowIMV2;
    this.itemNumPacIcon = itemNumPacIcon;
    this.itemNumPacIconGestContract = itemNumPacIconGestContract;
    this.itemNumPacTitle = itemNumPacTitle;
    this.itemNumPacTitleGestContract = itemNumPacTitleGestContract;
    this.layoutDeclaSin = layoutDeclaSin;
    this.layoutGestContract = layoutGestContract;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The eight ids are checked in a fixed order and only the first missing one is reported. For
   * example, if both arrow_IMV2 and layout_gest_contract are absent, the message names arrow_IMV2,
   * since the break happens there.
   */
  @NonNull
  public static ArrowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_IMV;
      ImageView arrowIMV = ViewBindings.findChildViewById(rootView, id);
      if (arrowIMV == null) {
        break missingId;
      }

      id = R.id.arrow_IMV2;
      ImageView arrowIMV2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIMV2 == null) {
        break missingId;
      }

      // item_num_pac_icon and item_num_pac_title are also required by ContactItemBinding. Lookups
      // search only beneath the rootView passed in, so each binding finds the copy inside its own
      // subtree.
      id = R.id.item_num_pac_icon;
      ImageView itemNumPacIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacIcon == null) {
        break missingId;
      }

      id = R.id.item_num_pac_icon_gest_contract;
      ImageView itemNumPacIconGestContract = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacIconGestContract == null) {
        break missingId;
      }

      id = R.id.item_num_pac_title;
      RobotoTextView itemNumPacTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacTitle == null) {
        break missingId;
      }

      id = R.id.item_num_pac_title_gest_contract;
      RobotoTextView itemNumPacTitleGestContract = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacTitleGestContract == null) {
        break missingId;
      }

      id = R.id.layout_decla_sin;
      LinearLayout layoutDeclaSin = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeclaSin == null) {
        break missingId;
      }

      id = R.id.layout_gest_contract;
      LinearLayout layoutGestContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutGestContract == null) {
        break missingId;
      }

      // The rootView cast is unchecked. A root that is not a RelativeLayout throws
      // ClassCastException here, after all eight lookups have already passed.
      return new ArrowItemBinding((RelativeLayout) rootView, arrowIMV, arrowIMV2, itemNumPacIcon,
          itemNumPacIconGestContract, itemNumPacTitle, itemNumPacTitleGestContract, layoutDeclaSin,
          layoutGestContract);
    }
    // On the break path, id still holds the failed lookup's id, and getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
