/*
 * Wraps an already-inflated layout holding three tile views and keeps a typed reference to each.
 * bind resolves brulure_tile, chute_tile and harcelement_tile in that order. It returns a binding
 * only when all three exist, and otherwise throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.ReflexTile;

public final class ThreeReflexTilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReflexTile brulureTile;

  @NonNull
  public final ReflexTile chuteTile;

  @NonNull
  public final ReflexTile harcelementTile;

  /**
   * Private, so callers obtain instances only through bind after every lookup has succeeded.
   */
  private ThreeReflexTilesBinding(@NonNull LinearLayout rootView, @NonNull ReflexTile brulureTile,
      @NonNull ReflexTile chuteTile, @NonNull ReflexTile harcelementTile) {
    this.rootView = rootView;
    this.brulureTile = brulureTile;
    this.chuteTile = chuteTile;
    this.harcelementTile = harcelementTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeReflexTilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brulure_tile;
      ReflexTile brulureTile = ViewBindings.findChildViewById(rootView, id);
      if (brulureTile == null) {
        break missingId;
      }

      // Example: if brulure_tile is found but chute_tile is not, id is R.id.chute_tile at the
      // break and harcelement_tile is never looked up.
      id = R.id.chute_tile;
      ReflexTile chuteTile = ViewBindings.findChildViewById(rootView, id);
      if (chuteTile == null) {
        break missingId;
      }

      id = R.id.harcelement_tile;
      ReflexTile harcelementTile = ViewBindings.findChildViewById(rootView, id);
      if (harcelementTile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ThreeReflexTilesBinding((LinearLayout) rootView, brulureTile, chuteTile,
          harcelementTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
