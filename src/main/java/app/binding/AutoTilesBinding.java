/*
 * Holds typed references to six ReflexTile children of a LinearLayout, so callers can reach them
 * without repeated lookups. The static bind method finds each tile by resource id in a fixed order
 * and stops at the first one that is absent. When all six are found, it passes them with the root
 * to the private constructor. There is no inflate method, so the caller must already hold the
 * inflated root view and pass it to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.ReflexTile;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AutoTilesBinding implements ViewBinding {
    /**
     * Same view object that was passed to bind and is returned by getRoot; every tile field refers
     * to a view found under it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReflexTile accidentTile;

    @NonNull
    public final ReflexTile otherAutoTile;

    @NonNull
    public final ReflexTile iceTile;

    @NonNull
    public final ReflexTile fireTile;

    @NonNull
    public final ReflexTile breakdownTile;

    @NonNull
    public final ReflexTile vandalismTile;

    private AutoTilesBinding(@NonNull LinearLayout rootView, @NonNull ReflexTile accidentTile,
            @NonNull ReflexTile otherAutoTile, @NonNull ReflexTile iceTile, @NonNull ReflexTile fireTile,
            @NonNull ReflexTile breakdownTile, @NonNull ReflexTile vandalismTile) {
        this.rootView = rootView;
        this.accidentTile = accidentTile;
        this.otherAutoTile = otherAutoTile;
        this.iceTile = iceTile;
        this.fireTile = fireTile;
        this.breakdownTile = breakdownTile;
        this.vandalismTile = vandalismTile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoTilesBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a lookup fails and the block is left
        // through break, it still names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below; reaching
        // the return means all six tiles were found.
        missingId: {
            id = R.id.auto_accident_tile;
            ReflexTile accidentTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (accidentTile == null) {
                break missingId;
            }

            id = R.id.auto_autres_tile;
            ReflexTile otherAutoTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (otherAutoTile == null) {
                break missingId;
            }

            id = R.id.auto_glace_tile;
            ReflexTile iceTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (iceTile == null) {
                break missingId;
            }

            id = R.id.auto_incendie_tile;
            ReflexTile fireTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (fireTile == null) {
                break missingId;
            }

            id = R.id.auto_panne_tile;
            ReflexTile breakdownTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (breakdownTile == null) {
                break missingId;
            }

            id = R.id.auto_vandalisme_tile;
            ReflexTile vandalismTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (vandalismTile == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six tiles were found, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new AutoTilesBinding((LinearLayout) rootView, accidentTile, otherAutoTile, iceTile, fireTile,
                    breakdownTile, vandalismTile);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message;
        // for example, a missing vandalism tile reports the auto_vandalisme_tile entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
