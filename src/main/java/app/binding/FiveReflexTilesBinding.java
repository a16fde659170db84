/*
 * Wraps an already-inflated layout that holds five tile views and keeps a typed reference to each,
 * so callers skip repeated id lookups. Only bind creates instances. It resolves the tiles in a
 * fixed order and either returns a binding with every field filled or throws, so no public field
 * is null once built. No inflate method exists here, so the caller supplies the root of an
 * inflated or included layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.ReflexTile;

public final class FiveReflexTilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReflexTile ddeTile;

  @NonNull
  public final ReflexTile electriqueTile;

  @NonNull
  public final ReflexTile incendieTile;

  @NonNull
  public final ReflexTile tempeteTile;

  @NonNull
  public final ReflexTile volTile;

  /**
   * Private, so the only way to get an instance is through bind, after all five lookups have
   * succeeded.
   */
  private FiveReflexTilesBinding(@NonNull LinearLayout rootView, @NonNull ReflexTile ddeTile,
      @NonNull ReflexTile electriqueTile, @NonNull ReflexTile incendieTile,
      @NonNull ReflexTile tempeteTile, @NonNull ReflexTile volTile) {
    this.rootView = rootView;
    this.ddeTile = ddeTile;
    this.electriqueTile = electriqueTile;
    this.incendieTile = incendieTile;
    this.tempeteTile = tempeteTile;
    this.volTile = volTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveReflexTilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if dde_tile is found but electrique_tile is not, id still holds
    // R.id.electrique_tile at the break, so the exception names that id and the last three tiles
    // are never looked up.
    missingId: {
      id = R.id.dde_tile;
      ReflexTile ddeTile = ViewBindings.findChildViewById(rootView, id);
      if (ddeTile == null) {
        break missingId;
      }

      id = R.id.electrique_tile;
      ReflexTile electriqueTile = ViewBindings.findChildViewById(rootView, id);
      if (electriqueTile == null) {
        break missingId;
      }

      id = R.id.incendie_tile;
      ReflexTile incendieTile = ViewBindings.findChildViewById(rootView, id);
      if (incendieTile == null) {
        break missingId;
      }

      id = R.id.tempete_tile;
      ReflexTile tempeteTile = ViewBindings.findChildViewById(rootView, id);
      if (tempeteTile == null) {
        break missingId;
      }

      id = R.id.vol_tile;
      ReflexTile volTile = ViewBindings.findChildViewById(rootView, id);
      if (volTile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FiveReflexTilesBinding((LinearLayout) rootView, ddeTile, electriqueTile,
          incendieTile, tempeteTile, volTile);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
