/*
 * Shows one timeline step in a RecyclerView row inflated from the TimelineMiseRelationSecond
 * binding. bind first lays the row out for the step's real state (ongoing, upcoming or done), then
 * fills the texts and the call button from the TimelineStepUiData built by the holder's own
 * TimelineViewModel. Layout changes clone the root ConstraintLayout into a ConstraintSet, edit it
 * and apply it back. Because rows are recycled, each state method re-sets the views, colors and
 * constraints that the other states change. Done rows can expand or collapse their detail
 * container on tap, and the call button either dials or shows a demo dialog.
 */
package timeline2;

import app.binding.TimelineMiseRelationSecondBinding;

import app.util.ContextExtensionsKt;
import app.util.TextViewExtKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;

/**
 * ViewHolder d'une étape de timeline :
 * - inflate + bind()
 * - La logique métier est dans TimelineViewModel.
 */
public final class TimelineStepViewHolder extends RecyclerView.ViewHolder {

    /**
     * The private constructor makes the static factory field the only instance used to inflate
     * rows.
     */
    public static final class Factory {
        private Factory() {}

        public TimelineStepViewHolder create(ViewGroup parent) {
            // Inflates with attachToRoot false, because RecyclerView attaches the item view
            // itself.
            TimelineMiseRelationSecondBinding binding =
                    TimelineMiseRelationSecondBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TimelineStepViewHolder(binding);
        }
    }

    private final TimelineMiseRelationSecondBinding binding;
    /**
     * Each holder creates its own view model with new rather than through a ViewModelProvider, so
     * the session home model is read once per holder.
     */
    private final TimelineViewModel viewModel = new TimelineViewModel();

    public static final Factory factory = new Factory();

    private final ColorStateList defaultTitleColors;

    public TimelineStepViewHolder(TimelineMiseRelationSecondBinding binding) {
        super(binding.root);
        this.binding = binding;
        // Captures the layout's original title colors before any state recolors the title. The
        // done state restores them after a recycled row was shown as upcoming or ongoing.
        this.defaultTitleColors = binding.miseRelationTitleTv.getTextColors();
    }

    public void bind(
            Etape etape,
            @Nullable DossierDallalio dossierDallalio,
            @Nullable String codeCasAttente,
            boolean isRecuperableDallalio
    ) {
        // With no dossier nothing is rebound, so a recycled row keeps its previous content.
        if (dossierDallalio == null) return;

        // Order matters here: the state pass sets constraints and visibilities first, and the data
        // pass then writes texts and the call-row visibility on top of them.
        bindRealState(etape, dossierDallalio, isRecuperableDallalio);
        bindUiData(etape, dossierDallalio, codeCasAttente);
    }

    // ------------------------------------------------------------------
    // RealState (layout)
    // ------------------------------------------------------------------

    private void bindRealState(Etape etape, DossierDallalio dossierDallalio, boolean isRecuperableDallalio) {
        Etape.RealState realState = etape.getRealState();
        // A state not listed in these cases changes no layout.
        switch (realState) {
            case EN_COURS:
                bindOngoingState(etape.getShouldDisplayOnGoingSeparator());
                break;
            case A_VENIR:
                bindUpcomingState();
                break;
            case TERMINE:
                // Only done steps consult the view model. Clickability comes from
                // EtapeKt.isDisplayable, and the container starts open when the step is cancelled,
                // unavailable or of item type 17.
                boolean clickable = viewModel.isDetailsClickable(etape, isRecuperableDallalio);
                boolean shouldShowContainer = viewModel.isCancelledOrUnavailable(etape);
                bindDoneState(clickable, shouldShowContainer);
                break;
        }
    }

    private void bindUpcomingState() {
        // Undoes the title anchoring set by the ongoing state and hides its en_ce_moment header
        // before restyling.
        resetLayoutConstraints();

        TimelineMiseRelationSecondBinding b = binding;

        b.miseRelationRoundTv.setBackgroundResource(R.drawable.timeline_item_circle_habitation_disabled);
        b.miseRelationRoundIv.setVisibility(View.GONE);

        b.miseRelationFakeContainer.setBackgroundColor(Color.TRANSPARENT);
        b.miseRelationTitleTv.setVisibility(View.VISIBLE);
        b.miseRelationTitleTv.setTextColor(ContextCompat.getColor(b.root.getContext(), R.color.univers_habitation_background));

        b.sousLibelleEtapeTv.setVisibility(View.GONE);

        b.dateCreationTv.setVisibility(View.GONE);
        b.infoTv.setVisibility(View.GONE);
        b.infoSubTv.setVisibility(View.GONE);
        // Upcoming rows show only the disabled circle and the title; every detail view stays
        // hidden.
        b.containerLayout.setVisibility(View.GONE);
        b.itemDividerLine.setVisibility(View.GONE);
    }

    private void bindOngoingState(boolean shouldShowSeparator) {
        // Ongoing is the only state that anchors the title under the en_ce_moment header instead
        // of aligning it with the round marker.
        applyOngoingConstraints();

        TimelineMiseRelationSecondBinding b = binding;

        b.miseRelationRoundTv.setBackgroundResource(R.drawable.timeline_item_circle_habitation);
        b.miseRelationRoundIv.setImageResource(R.drawable.ic_play);
        b.miseRelationRoundIv.setVisibility(View.VISIBLE);

        b.miseRelationFakeContainer.setBackgroundColor(
                ContextCompat.getColor(b.root.getContext(), R.color.univers_habitation_background)
        );
        b.miseRelationTitleTv.setVisibility(View.VISIBLE);
        b.miseRelationTitleTv.setTextColor(
                ContextCompat.getColor(b.root.getContext(), R.color.univers_habitation_light)
        );

        b.sousLibelleEtapeTv.setVisibility(View.VISIBLE);

        b.dateCreationTv.setVisibility(View.VISIBLE);
        b.infoTv.setVisibility(View.VISIBLE);
        b.infoSubTv.setVisibility(View.VISIBLE);
        b.containerLayout.setVisibility(View.VISIBLE);
        // The divider line is shown only when the step's own separator flag asks for it.
        b.itemDividerLine.setVisibility(shouldShowSeparator ? View.VISIBLE : View.GONE);
    }

    private void bindDoneState(boolean isDetailsClickable, boolean shouldShowContainer) {
        resetLayoutConstraints();

        TimelineMiseRelationSecondBinding b = binding;
        b.miseRelationRoundTv.setBackgroundResource(R.drawable.timeline_item_circle_habitation);
        b.miseRelationRoundIv.setImageResource(R.drawable.ic_check);
        b.miseRelationRoundIv.setVisibility(View.VISIBLE);

        b.miseRelationFakeContainer.setBackgroundColor(Color.TRANSPARENT);
        b.miseRelationTitleTv.setVisibility(View.VISIBLE);
        // Restores the colors captured in the constructor, undoing the colors set by the upcoming
        // and ongoing states.
        b.miseRelationTitleTv.setTextColor(defaultTitleColors);
        b.sousLibelleEtapeTv.setVisibility(View.VISIBLE);
        b.dateCreationTv.setVisibility(View.VISIBLE);
        b.infoTv.setVisibility(View.VISIBLE);
        b.infoSubTv.setVisibility(View.GONE);
        b.itemDividerLine.setVisibility(View.GONE);

        // The listener is set or cleared on every bind, so a recycled row never keeps a listener
        // from an earlier clickable step.
        if (isDetailsClickable) {
            b.miseRelationFakeContainer.setOnClickListener(view -> onDetailsClick(this, view));
        } else {
            b.miseRelationFakeContainer.setOnClickListener(null);
        }

        // This is only the initial container state; tapping a clickable row later flips it through
        // toggleContainer.
        b.containerLayout.setVisibility(shouldShowContainer ? View.VISIBLE : View.GONE);
    }

    private static void onDetailsClick(TimelineStepViewHolder holder, View view) {
        holder.toggleContainer();
    }

    private static void onCallClick(TimelineStepViewHolder holder, TimelineStepUiData uiData, View view) {
        // Dials the raw number from contactTelDisplayed, not the formatted label shown on the
        // button.
        holder.dialNumber(uiData.getContactTelDisplayed());
    }

    private void dialNumber(String numero) {
        ViewGroup root = binding.root;

        // isNotConnected is true for a non-demo account, so real accounts dial the number and demo
        // accounts only get the demo call dialog.
        if (!viewModel.isNotConnected()) {
            Context context = root.getContext();
            ContextExtensionsKt.showDemoCallDialog(context);
        } else {
            Context context = root.getContext();
            ContextExtensionsKt.dialNumber(context, numero);
        }
    }

    private void toggleContainer() {
        TimelineMiseRelationSecondBinding b = binding;

        // Flips the visibility: VISIBLE becomes GONE, and any other value, including INVISIBLE,
        // becomes VISIBLE.
        int visibility = b.containerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        ConstraintSet set = new ConstraintSet();
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(100);
        set.clone(b.root);
        // The set is cloned first so that all other constraints stay as they are.
        // beginDelayedTransition must run before applyTo, so that the 100 ms AutoTransition
        // animates the visibility change.
        TransitionManager.beginDelayedTransition(b.root, autoTransition);
        set.setVisibility(b.containerLayout.getId(), visibility);
        set.applyTo(b.root);
    }

    private void resetLayoutConstraints() {
        TimelineMiseRelationSecondBinding b = binding;
        b.enCeMomentTv.setVisibility(View.GONE);
        ConstraintSet set = new ConstraintSet();
        set.clone(b.root);
        // Both of the title's sides 3 and 4 are cleared before reconnecting, so no anchor left by
        // applyOngoingConstraints survives. The title is then pinned on both sides to the same
        // sides of the round marker.
        set.clear(R.id.mise_relation_title_tv, 4);
        set.clear(R.id.mise_relation_title_tv, 3);
        set.connect(R.id.mise_relation_title_tv,
                3,
                R.id.mise_relation_round_tv,
                3,
                0);
        set.connect(R.id.mise_relation_title_tv,
                4,
                R.id.mise_relation_round_tv,
                4,
                0);
        set.applyTo(b.root);
    }

    private void applyOngoingConstraints() {
        TimelineMiseRelationSecondBinding b = binding;
        b.enCeMomentTv.setVisibility(View.VISIBLE);
        ConstraintSet set = new ConstraintSet();
        set.clone(b.root);

        // Both title sides are cleared, but only side 3 is reconnected, to side 4 of
        // en_ce_moment_tv, so the title follows the header. resetLayoutConstraints restores both
        // anchors when the row leaves this state.
        set.clear(R.id.mise_relation_title_tv, 4);
        set.clear(R.id.mise_relation_title_tv, 3);

        set.connect(R.id.mise_relation_title_tv,
                3,
                R.id.en_ce_moment_tv,
                4,
                0);
        set.applyTo(b.root);
    }

    // ------------------------------------------------------------------
    // UI data & encarts
    // ------------------------------------------------------------------

    private void bindUiData(
            Etape etape,
            DossierDallalio dossierDallalio,
            @Nullable String codeCasAttente
    ) {
        TimelineMiseRelationSecondBinding b = binding;

        Context context = b.root.getContext();
        // Every string comes from the view model; the holder only decides which views show them
        // and how.
        TimelineStepUiData uiData = viewModel.buildUiData(etape, dossierDallalio, codeCasAttente, context);

        b.miseRelationTitleTv.setText(uiData.getLibelleEtape());

        TextViewExtKt.setTextOrHide(b.sousLibelleEtapeTv, uiData.getSousLibelle());
        TextViewExtKt.setTextOrHide(b.dateCreationTv, uiData.getDateCreation());
        TextViewExtKt.setTextOrHide(b.infoTv, uiData.getInfoStep());
        TextViewExtKt.setTextOrHide(b.infoSubTv, uiData.getInfoStepSub());

        TextViewExtKt.setTextOrHide(b.callBtn, uiData.getContactTel());
        // The call row depends only on the formatted label. With an empty label the row is hidden
        // even if a phone number exists. Each bind sets a new listener that captures the current
        // uiData.
        boolean isEmptyService = uiData.getContactTel().isEmpty();
        if (isEmptyService) {
            b.callLayout.setVisibility(View.GONE);
        } else {
            b.callLayout.setVisibility(View.VISIBLE);
            b.callBtn.setOnClickListener(view -> onCallClick(this, uiData, view));
        }

        // Both info texts are reset to normal weight first, because a recycled row may still carry
        // the bold style applied below.
        b.infoTv.setTypeface(Typeface.create(b.infoTv.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        b.infoSubTv.setTypeface(Typeface.create(b.infoSubTv.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);

        // Mise en gras de l'info principale d'une étape en cours avec un cas d'attente
        if (codeCasAttente == null || codeCasAttente.isEmpty() || etape.getRealState() != Etape.RealState.EN_COURS) {
            return;
        }

        // Bold goes to infoSubTv when sousLibelle is non-empty, and to infoTv otherwise. For
        // example, sousLibelle "" bolds infoTv.
        TextView targetTV = uiData.getSousLibelle().length() > 0 ? b.infoSubTv : b.infoTv;
        targetTV.setTypeface(targetTV.getTypeface(), Typeface.BOLD);
    }
}
