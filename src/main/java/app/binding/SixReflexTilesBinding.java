/*
 * Wraps an already-inflated layout holding six tile views and keeps a typed reference to each.
 * bind looks up the tiles in a fixed order within the given root. It returns a binding only when
 * all six are present, and otherwise throws with the first missing id's name. There is no inflate
 * method, so the caller supplies the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.ReflexTile;

public final class SixReflexTilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReflexTile accidentMotoTile;

  @NonNull
  public final ReflexTile accidentVoitureTile;

  @NonNull
  public final ReflexTile bdgTile;

  @NonNull
  public final ReflexTile incendieTile;

  @NonNull
  public final ReflexTile panneTile;

  @NonNull
  public final ReflexTile volTile;

  /**
   * Private constructor; bind is the only path that creates an instance, so every field is
   * guaranteed non-null.
   */
  private SixReflexTilesBinding(@NonNull LinearLayout rootView,
      @NonNull ReflexTile accidentMotoTile, @NonNull ReflexTile accidentVoitureTile,
      @NonNull ReflexTile bdgTile, @NonNull ReflexTile incendieTile, @NonNull ReflexTile panneTile,
      @NonNull ReflexTile volTile) {
    this.rootView = rootView;
    this.accidentMotoTile = accidentMotoTile;
    this.accidentVoitureTile = accidentVoitureTile;
    this.bdgTile = bdgTile;
    this.incendieTile = incendieTile;
    this.panneTile = panneTile;
    this.volTile = volTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups are scoped to rootView's tree, so ids such as incendie_tile and vol_tile that also
   * appear in the five-tile layout do not clash as long as each binding gets its own root.
   */
  @NonNull
  public static SixReflexTilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accident_moto_tile;
      ReflexTile accidentMotoTile = ViewBindings.findChildViewById(rootView, id);
      if (accidentMotoTile == null) {
        break missingId;
      }

      id = R.id.accident_voiture_tile;
      ReflexTile accidentVoitureTile = ViewBindings.findChildViewById(rootView, id);
      if (accidentVoitureTile == null) {
        break missingId;
      }

      id = R.id.bdg_tile;
      ReflexTile bdgTile = ViewBindings.findChildViewById(rootView, id);
      if (bdgTile == null) {
        break missingId;
      }

      // Example: with the first three tiles present and incendie_tile absent, the block exits here
      // with id set to R.id.incendie_tile, and panne_tile and vol_tile are never looked up.
      id = R.id.incendie_tile;
      ReflexTile incendieTile = ViewBindings.findChildViewById(rootView, id);
      if (incendieTile == null) {
        break missingId;
      }

      id = R.id.panne_tile;
      ReflexTile panneTile = ViewBindings.findChildViewById(rootView, id);
      if (panneTile == null) {
        break missingId;
      }

      id = R.id.vol_tile;
      ReflexTile volTile = ViewBindings.findChildViewById(rootView, id);
      if (volTile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new SixReflexTilesBinding((LinearLayout) rootView, accidentMotoTile,
          accidentVoitureTile, bdgTile, incendieTile, panneTile, volTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
