/*
 * Binds one step of a claim timeline to a view-binding layout and styles it by the step's real
 * state. bind calls one of three style methods, then sets the title. The in-progress and completed
 * paths set their content first and then call applyActiveStyle, which restores the circle, icon,
 * title colour and list visibility that applyUpcomingStyle changes. Because holders are recycled,
 * each path must set every view it relies on. Declared damages appear in a nested RecyclerView
 * through ItemTimelineDommageDeclareItemAdapter, and holders are built through FACTORY.
 */
package fr.fenmeria.welmevio.activity.timeline.suivi.etapes.dommage_declare;

import app.binding.TimelineDommageDeclareBinding;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.EtapeKt;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;

import java.util.List;

public final class TimelineEtapeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Factory has a private constructor, so this is its only instance.
     */
    public static final Factory FACTORY = new Factory();

    private final TimelineDommageDeclareBinding binding;

    public TimelineEtapeViewHolder(TimelineDommageDeclareBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Binds this view holder to the given etape.
     *
     * @param etape step shown by this view holder
     * @param dallalio claim whose declared damages are listed, may be null
     * @param statut status used for the sub title, may be null or empty
     */
    public final void bind(Etape etape, DossierDallalio dallalio, String statut) {
        // A state other than the three listed changes no styling, so the views keep what an
        // earlier bind left. Only the title is updated.
        switch (etape.getRealState()) {
            case EN_COURS:
                applyInProgressStyle(dallalio, statut, etape);
                break;
            case TERMINE:
                applyCompletedStyle(dallalio);
                break;
            case A_VENIR:
                applyUpcomingStyle();
                break;
            default:
                break;
        }
        // This runs after the style methods, so the title text is set in every state.
        binding.dommageDeclareTitleTv.setText(etape.getLibelleEtape());
    }


    private void applyInProgressStyle(DossierDallalio dallalio, String statut, Etape etape) {
        binding.dommageRoundIv.setImageResource(R.drawable.ic_play);
        binding.dommageFakeContainer.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),
                R.color.univers_habitation_background));
        // When the step flags unavailability, only the list title is changed in this branch, to
        // the unavailable text.
        if (etape.getShouldDisplayIndispo()) {
            binding.dommageDeclareListTitleTv.setText(binding.getRoot().getContext().getString(R.string
                    .fragment_timeline_details_indispo));
            // Passing the current typeface keeps its family and adds bold.
            binding.dommageDeclareListTitleTv.setTypeface(binding.dommageDeclareListTitleTv.getTypeface(), Typeface
                    .BOLD);
        } else {
            binding.dommageDeclareListTitleTv.setText(null);
            // A null or empty status hides the subtitle. Otherwise the label resource comes from
            // EtapeKt.getStatusLabelRes for this step and status.
            if (statut == null || statut.length() == 0) {
                binding.dommageDeclareSubTitle.setVisibility(View.GONE);
            } else {
                binding.dommageDeclareSubTitle.setVisibility(View.VISIBLE);
                binding.dommageDeclareSubTitle.setText(binding.getRoot().getContext().getString(EtapeKt
                        .getStatusLabelRes(etape, statut)));
                binding.dommageDeclareSubTitle.setTypeface(binding.dommageDeclareSubTitle.getTypeface(), Typeface.BOLD);
            }
            binding.itemDividerLine.setVisibility(etape.getShouldDisplayOnGoingSeparator() ? View.VISIBLE : View.GONE);
            // The adapter is cleared first so a recycled holder cannot keep showing another
            // claim's damages when this claim has none.
            binding.dommageDeclareRv.setAdapter(null);
            if (dallalio != null) {
                List<String> listDommages = dallalio.getListDommagesDeclare();
                // Damages are shown only when both the claim and its list are present. Otherwise
                // the RecyclerView is left without an adapter.
                if (listDommages != null) {
                    showDommages(listDommages);
                }
            }
        }

        // Runs in both branches, making the list and list title visible again after an earlier
        // upcoming-state bind.
        applyActiveStyle();
    }


    /**
     * The completed state hides the subtitle and divider and clears the damage list. It then shows
     * either the unavailable text or the damages.
     */
    private void applyCompletedStyle(DossierDallalio dallalio) {
        binding.dommageRoundIv.setImageResource(R.drawable.ic_check);
        binding.dommageFakeContainer.setBackgroundColor(Color.TRANSPARENT);
        binding.dommageDeclareSubTitle.setVisibility(View.GONE);
        binding.itemDividerLine.setVisibility(View.GONE);
        binding.dommageDeclareRv.setAdapter(null);

        // Here unavailability is read from the claim rather than the step, so a null claim always
        // takes the else branch and shows no damages.
        if (dallalio != null && dallalio.getIndicateurTimelineIndispo()) {
            binding.dommageDeclareListTitleTv.setText(binding.getRoot().getContext().getString(R.string
                    .fragment_timeline_details_indispo));
            binding.dommageDeclareListTitleTv.setTypeface(binding.dommageDeclareListTitleTv.getTypeface(), Typeface
                    .BOLD);
        } else {
            binding.dommageDeclareListTitleTv.setText(null);
            if (dallalio != null) {
                List<String> listDommages = dallalio.getListDommagesDeclare();
                if (listDommages != null) {
                    showDommages(listDommages);
                }
            }
        }
        applyActiveStyle();
    }

    /**
     * The upcoming state uses a disabled circle with no icon, dims the title and hides the list,
     * list title, subtitle and divider. None of the claim or status data is used.
     */
    private void applyUpcomingStyle() {
        binding.dommageRoundTv.setBackgroundResource(R.drawable.timeline_item_circle_habitation_disabled);
        binding.dommageFakeContainer.setBackgroundColor(Color.TRANSPARENT);

        binding.dommageRoundIv.setVisibility(View.GONE);

        // The title uses the background colour here, while applyActiveStyle switches it to the
        // light colour.
        binding.dommageDeclareTitleTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                R.color.univers_habitation_background));
        binding.dommageDeclareRv.setVisibility(View.GONE);
        binding.dommageDeclareListTitleTv.setVisibility(View.GONE);
        binding.dommageDeclareSubTitle.setVisibility(View.GONE);
        binding.itemDividerLine.setVisibility(View.GONE);
    }

    /**
     * Shared last step of the in-progress and completed styles. It reverses what
     * applyUpcomingStyle changed, except the subtitle and divider, which the callers set
     * themselves.
     */
    private void applyActiveStyle() {
        binding.dommageRoundTv.setBackgroundResource(R.drawable.timeline_item_circle_habitation);
        binding.dommageRoundIv.setVisibility(View.VISIBLE);
        binding.dommageDeclareTitleTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                R.color.univers_habitation_light));
        binding.dommageDeclareRv.setVisibility(View.VISIBLE);
        binding.dommageDeclareListTitleTv.setVisibility(View.VISIBLE);
    }

    private void showDommages(List<String> items) {

        final RecyclerView dommagesRv = binding.dommageDeclareRv;
        // Each call installs a new vertical LinearLayoutManager and a new adapter, so the list is
        // rebuilt on every bind.
        dommagesRv.setLayoutManager(new LinearLayoutManager(dommagesRv.getContext()));
        dommagesRv.setAdapter(new ItemTimelineDommageDeclareItemAdapter(items));
    }

    public static final class Factory {
        private Factory() {
        }

        public final TimelineEtapeViewHolder create(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            final TimelineDommageDeclareBinding binding = TimelineDommageDeclareBinding.inflate(LayoutInflater.from
                    (parent.getContext()), parent, false);
            return new TimelineEtapeViewHolder(binding);
        }
    }
}
