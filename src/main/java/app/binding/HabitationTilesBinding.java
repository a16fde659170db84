/*
 * Binds a LinearLayout root holding seven ReflexTile children, one per habitation tile id, and
 * exposes the root a second time as container. bind casts the root first, then looks up the tiles
 * by id in a fixed order. It throws a NullPointerException naming the first tile it cannot find.
 * When every tile is present, the private constructor stores the root and the tiles in public
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.ReflexTile;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HabitationTilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view as rootView, not to a nested child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ReflexTile otherTile;

    @NonNull
    public final ReflexTile waterTile;

    @NonNull
    public final ReflexTile electricTile;

    @NonNull
    public final ReflexTile iceTile;

    @NonNull
    public final ReflexTile fireTile;

    @NonNull
    public final ReflexTile stormTile;

    @NonNull
    public final ReflexTile vandalismTile;

    private HabitationTilesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ReflexTile otherTile, @NonNull ReflexTile waterTile, @NonNull ReflexTile electricTile,
            @NonNull ReflexTile iceTile, @NonNull ReflexTile fireTile, @NonNull ReflexTile stormTile,
            @NonNull ReflexTile vandalismTile) {
        this.rootView = rootView;
        this.container = container;
        this.otherTile = otherTile;
        this.waterTile = waterTile;
        this.electricTile = electricTile;
        this.iceTile = iceTile;
        this.fireTile = fireTile;
        this.stormTile = stormTile;
        this.vandalismTile = vandalismTile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitationTilesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any id is assigned, so a root of the wrong type throws
            // ClassCastException here. Every break below comes after an assignment to id, so the
            // error path always has an id to report.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.habitation_autres_tile;
            ReflexTile otherTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (otherTile == null) {
                break missingId;
            }

            id = R.id.habitation_eaux_tile;
            ReflexTile waterTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (waterTile == null) {
                break missingId;
            }

            id = R.id.habitation_electriques_tile;
            ReflexTile electricTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (electricTile == null) {
                break missingId;
            }

            id = R.id.habitation_glace_tile;
            ReflexTile iceTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (iceTile == null) {
                break missingId;
            }

            id = R.id.habitation_incendie_tile;
            ReflexTile fireTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (fireTile == null) {
                break missingId;
            }

            id = R.id.habitation_tempetes_tile;
            ReflexTile stormTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (stormTile == null) {
                break missingId;
            }

            id = R.id.habitation_vandalisme_tile;
            ReflexTile vandalismTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (vandalismTile == null) {
                break missingId;
            }

            // rootView and container are passed as the same object.
            return new HabitationTilesBinding((LinearLayout) rootView, container, otherTile, waterTile, electricTile,
                    iceTile, fireTile, stormTile, vandalismTile);
        }
        // For example, if the glace tile is absent, the three lookups before it succeed and the
        // message names habitation_glace_tile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
