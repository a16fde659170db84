/*
 * Binds one timeline step to a RecyclerView row and lets the user call the number shown on it.
 * bindStep styles the row for the step's real state (EN_COURS, TERMINE or A_VENIR), then sets the
 * title and opening date. It shows a call button and an asterisk only when a phone number can be
 * formatted from the dossier's ServiceTravaux contact. The constructor saves the round background,
 * title colors and info typeface, which bindEnabledViews restores after a recycled row had the
 * A_VENIR styling. Clicking the call button either shows a demo dialog or dials the button's text
 * with the asterisks removed.
 */
package timeline;

import app.binding.TimelineMiseRelationBinding;
import app.claim.timeline.TimelineEtapeDataMapper;
import app.format.EtapeKt;
import app.format.TravauxPhoneKt;
import app.util.ContextExtensionsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;
import fr.fenmeria.welmevio.model.ws.ServiceTravaux;

import kotlin.text.StringsKt;

public final class TimelineStepViewHolder extends RecyclerView.ViewHolder {
    private final TimelineMiseRelationBinding binding;

    /**
     * Only consulted in dialNumber, to choose between the demo dialog and a real call.
     */
    private final TimelineEtapeDataMapper callPermissions;

    /**
     * Captured from the freshly inflated views before any bind changes them, so the enabled states
     * can undo the disabled styling.
     */
    private final Drawable defaultRoundBackground;
    private final ColorStateList defaultTitleColors;
    private final Typeface defaultInfoTypeface;

    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final TimelineStepViewHolder create(ViewGroup parent) {
            TimelineMiseRelationBinding itemBinding = TimelineMiseRelationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TimelineStepViewHolder(itemBinding);
        }
    }

    public TimelineStepViewHolder(TimelineMiseRelationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.callPermissions = new TimelineEtapeDataMapper();
        this.defaultRoundBackground = binding.miseRelationRoundTv.getBackground();
        this.defaultTitleColors = binding.miseRelationTitleTv.getTextColors();
        this.defaultInfoTypeface = binding.infoTv.getTypeface();
        // The listener is set once here and reads the button text at click time, so it dials the
        // number from the latest bind.
        binding.callBtn.setOnClickListener(view -> dialNumber());
    }

    /**
     * Greys the circle and title and hides the date, info text, call button, asterisk and divider.
     * bindStep sets the phone afterwards, so a non-empty phone shows the call button and asterisk
     * again even in this state.
     */
    private  void bindDisabledState() {
        TimelineMiseRelationBinding views = this.binding;
        views.miseRelationRoundTv.setBackgroundResource(R.drawable.timeline_item_circle_habitation_disabled);
        views.miseRelationRoundIv.setVisibility(View.GONE);
        views.miseRelationTitleTv.setTextColor(ContextCompat.getColor(views.getRoot().getContext(),
                R.color.univers_habitation_background));
        views.dateCreationTv.setVisibility(View.GONE);
        views.infoTv.setVisibility(View.GONE);
        views.callBtn.setVisibility(View.GONE);
        views.infoAsterisk.setVisibility(View.GONE);
        views.itemDividerLine.setVisibility(View.GONE);
    }

    /**
     * Undoes what bindDisabledState changed, except the call button, asterisk and divider, which
     * bindStep and the state methods set on every bind. Resetting the typeface also clears a bold
     * face left by an earlier bindOngoingState.
     */
    private void bindEnabledViews() {
        TimelineMiseRelationBinding views = this.binding;
        views.miseRelationRoundTv.setBackground(defaultRoundBackground);
        views.miseRelationRoundIv.setVisibility(View.VISIBLE);
        views.miseRelationTitleTv.setTextColor(defaultTitleColors);
        views.dateCreationTv.setVisibility(View.VISIBLE);
        views.infoTv.setVisibility(View.VISIBLE);
        views.infoTv.setTypeface(defaultInfoTypeface);
    }

    private  void bindOngoingState(Etape step, String statut) {
        bindEnabledViews();
        TimelineMiseRelationBinding views = this.binding;
        views.miseRelationRoundIv.setImageResource(R.drawable.ic_play);
        views.miseRelationFakeContainer.setBackgroundColor(
                ContextCompat.getColor(views.getRoot().getContext(),
                R.color.univers_habitation_background));
        // Info text priority: the indispo message first, then the default text when statut is null
        // or empty, and otherwise the label EtapeKt maps from the step and statut, shown in bold.
        if (step.getShouldDisplayIndispo()) {
            views.infoTv.setText(views.getRoot().getContext().getString(R.string.fragment_timeline_details_indispo));
        } else if (statut == null || statut.length() == 0) {
            views.infoTv.setText(views.getRoot().getContext().getResources().getString(
                    R.string.fragment_timeline_mise_relation_info_doing));
        } else {
            views.infoTv.setText(views.getRoot().getContext().getResources().getString(EtapeKt.getStatusLabelRes(step, statut)));
            views.infoTv.setTypeface(views.infoTv.getTypeface(), Typeface.BOLD);
        }
        View itemDividerLine = views.itemDividerLine;
        // The divider appears only when the step asks for the ongoing separator.
        itemDividerLine.setVisibility(step.getShouldDisplayOnGoingSeparator() ? View.VISIBLE : View.GONE);
    }

    private  void bindDoneState(boolean shouldDisplayIndispo) {
        bindEnabledViews();
        TimelineMiseRelationBinding views = this.binding;
        views.miseRelationRoundIv.setImageResource(R.drawable.ic_check);
        // Transparent replaces the color that bindOngoingState may have left on the container.
        views.miseRelationFakeContainer.setBackgroundColor(Color.TRANSPARENT);
        TextView textView = views.infoTv;
        textView.setText(shouldDisplayIndispo ? views.getRoot().getContext().getResources().getString(
                R.string.fragment_timeline_details_indispo) : views.getRoot().getContext().getResources().getString(
                R.string.fragment_timeline_mise_relation_info_done));
        views.itemDividerLine.setVisibility(View.GONE);
    }

    public final void bindStep(Etape step, DossierDallalio dallalio, String statut) {
        // At most one state method runs per bind; the shared views below are set afterwards for
        // every state.
        switch (step.getRealState()) {
            case EN_COURS:
                bindOngoingState(step, statut);
                break;
            case TERMINE:
                bindDoneState(step.getShouldDisplayIndispo());
                break;
            case A_VENIR:
                bindDisabledState();
                break;
        }
        TimelineMiseRelationBinding views = this.binding;
        views.miseRelationTitleTv.setText(step.getLibelleEtape());
        views.dateCreationTv.setText(step.getDateOuvertureEtape());
        // Stays empty unless the dossier, its contact list, its ServiceTravaux and the formatted
        // phone are all non-null. An empty value hides both the call button and the asterisk.
        CharSequence displayPhone = "";
        if (dallalio != null) {
            ListContactDossier it = dallalio.getListeContacts();
            if (it != null) {
                ServiceTravaux it2 = it.getServiceTravaux();
                if (it2 != null) {
                    CharSequence it3 = TravauxPhoneKt.formatTravauxPhone(it2);
                    if (it3 != null) {
                        displayPhone = it3;
                    }
                }
            }
        }
        View callBtn = views.callBtn;
        callBtn.setVisibility(displayPhone.length() > 0 ? View.VISIBLE : View.GONE);
        views.callBtn.setText(displayPhone);
        View infoAsterisk = views.infoAsterisk;
        infoAsterisk.setVisibility(displayPhone.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the number from callBtn rather than from the dossier, so it dials exactly what
     * bindStep displayed.
     */
    private  void dialNumber() {
        TimelineMiseRelationBinding views = this.binding;
        // When this returns true, a demo dialog is shown and no call is placed.
        if (callPermissions.isAcceuilModelInvalid()) {
            Context context = views.getRoot().getContext();
            ContextExtensionsKt.showDemoCallDialog(context);
            return;
        }
        // Every asterisk is removed, with case-sensitive matching, before dialing: a button text
        // of "0123*" is dialed as "0123".
        Context context2 = views.getRoot().getContext();
        // The displayed number carries an asterisk that must not be dialed
        ContextExtensionsKt.dialNumber(context2, StringsKt.replace(
                views.callBtn.getText().toString(), "*", "", false));
    }
}
