/*
 * Binds the views of the fragment_quote_procedure_home layout, whose ConstraintLayout root holds a
 * begin button, three ReflexTile views, three ImageView icons, three ConstraintLayout sections and
 * three text views. inflate builds the layout and then calls bind, which looks up each of the
 * thirteen child views by id in a fixed order. If any view is absent, bind throws a
 * NullPointerException naming that id, so an instance only exists with every field filled. Callers
 * keep the instance and read its public final fields, and getRoot gives the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.ReflexTile;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FenreVanHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These public fields carry no annotation, but bind only constructs this class after every
     * lookup returned a non-null view, so none of them holds null.
     */
    public final RobotoButton beginButton;

    public final ReflexTile burnTile;

    public final ReflexTile fallTile;

    public final ReflexTile harassmentTile;

    public final ImageView audioIcon;

    public final ImageView dentalIcon;

    public final ImageView opticIcon;

    public final RobotoTextView humanisText;

    public final ConstraintLayout audioTypeLayout;

    public final ConstraintLayout dentalTypeLayout;

    public final ConstraintLayout opticTypeLayout;

    public final RobotoTextView selectErrorText;

    public final RobotoTextView stepTitleText;

    private FenreVanHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoButton beginButton,
            @NonNull ReflexTile burnTile, @NonNull ReflexTile fallTile, @NonNull ReflexTile harassmentTile,
            @NonNull ImageView audioIcon, @NonNull ImageView dentalIcon, @NonNull ImageView opticIcon,
            @NonNull RobotoTextView humanisText, @NonNull ConstraintLayout audioTypeLayout,
            @NonNull ConstraintLayout dentalTypeLayout, @NonNull ConstraintLayout opticTypeLayout,
            @NonNull RobotoTextView selectErrorText, @NonNull RobotoTextView stepTitleText) {
        this.rootView = rootView;
        this.beginButton = beginButton;
        this.burnTile = burnTile;
        this.fallTile = fallTile;
        this.harassmentTile = harassmentTile;
        this.audioIcon = audioIcon;
        this.dentalIcon = dentalIcon;
        this.opticIcon = opticIcon;
        this.humanisText = humanisText;
        this.audioTypeLayout = audioTypeLayout;
        this.dentalTypeLayout = dentalTypeLayout;
        this.opticTypeLayout = opticTypeLayout;
        this.selectErrorText = selectErrorText;
        this.stepTitleText = stepTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FenreVanHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters that fit it;
        // attaching stays false here and is done by addView below, so the returned root is the
        // same view whether or not it gets attached.
        View root = inflater.inflate(R.layout.fragment_quote_procedure_home, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static FenreVanHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: begin_btn, the three tiles, the three icons, the
        // quote_humanis_tv text, the three quote type layouts, the error text and the title. The
        // first one that is missing ends the block.
        missingId: {
            id = R.id.begin_btn;
            RobotoButton beginButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
            if (beginButton == null) {
                break missingId;
            }

            id = R.id.brulure_tile;
            ReflexTile burnTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (burnTile == null) {
                break missingId;
            }

            id = R.id.chute_tile;
            ReflexTile fallTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (fallTile == null) {
                break missingId;
            }

            id = R.id.harcelement_tile;
            ReflexTile harassmentTile = (ReflexTile) ViewBindings.findChildViewById(rootView, id);
            if (harassmentTile == null) {
                break missingId;
            }

            id = R.id.imageViewAudio;
            ImageView audioIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (audioIcon == null) {
                break missingId;
            }

            id = R.id.imageViewDentaire;
            ImageView dentalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dentalIcon == null) {
                break missingId;
            }

            id = R.id.imageViewOptique;
            ImageView opticIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (opticIcon == null) {
                break missingId;
            }

            id = R.id.quote_humanis_tv;
            RobotoTextView humanisText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (humanisText == null) {
                break missingId;
            }

            id = R.id.quote_type_audio;
            ConstraintLayout audioTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (audioTypeLayout == null) {
                break missingId;
            }

            id = R.id.quote_type_dental;
            ConstraintLayout dentalTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dentalTypeLayout == null) {
                break missingId;
            }

            id = R.id.quote_type_optique;
            ConstraintLayout opticTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (opticTypeLayout == null) {
                break missingId;
            }

            id = R.id.quote_type_select_error_tv;
            RobotoTextView selectErrorText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectErrorText == null) {
                break missingId;
            }

            id = R.id.step_title_tv;
            RobotoTextView stepTitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (stepTitleText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after every child was found, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            return new FenreVanHomeBinding((ConstraintLayout) rootView, beginButton, burnTile, fallTile,
                    harassmentTile, audioIcon, dentalIcon, opticIcon, humanisText, audioTypeLayout, dentalTypeLayout,
                    opticTypeLayout, selectErrorText, stepTitleText);
        }
        // id still holds the id of the failed lookup; for example, if chute_tile is absent, the
        // message names that entry after begin_btn and brulure_tile were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
