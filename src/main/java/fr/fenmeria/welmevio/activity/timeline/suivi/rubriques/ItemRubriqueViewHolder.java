/*
 * Renders one timeline section as a RecyclerView row. create inflates the binding, and the
 * constructor sets up the nested step list and the header toggle once. bind refills every view
 * from a Rubrique each time the row is reused. Each bind builds a new EtapeAdapter and takes the
 * initial step visibility from getShowEtape, so a toggle made by tapping lasts only until the next
 * bind. getVisibleTop lets a caller find where a given step sits in the window.
 */
package fr.fenmeria.welmevio.activity.timeline.suivi.rubriques;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentRubriqueBinding;
import app.format.EtapeAdapter;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.RisqueHabitation;
import fr.fenmeria.welmevio.model.ws.Rubrique;

/**
 * One section of the claim timeline: its title, its info band and, when shown, the list of its
 * steps. Tapping the title shows or hides the steps.
 */
public final class ItemRubriqueViewHolder extends RecyclerView.ViewHolder {
    private final FragmentRubriqueBinding binding;

    public ItemRubriqueViewHolder(FragmentRubriqueBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Nested scrolling is off so scroll gestures go to the outer list, and the inner list does
        // not scroll on its own.
        binding.etapesRv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.etapesRv.setNestedScrollingEnabled(false);
        binding.headerTv.setOnClickListener(view -> binding.expandableLayout.setVisibility(
                binding.expandableLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    public static ItemRubriqueViewHolder create(ViewGroup parent) {
        return new ItemRubriqueViewHolder(FragmentRubriqueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bind(Rubrique rubrique, DossierDallalio dossierDallalio, RisqueHabitation risqueHabitation) {
        binding.headerTv.setText(rubrique.getLibelleRubrique());
        String sousTitre = rubrique.getSousTitreRubrique();
        // A null or empty subtitle hides the whole band. The else branch must set it visible again
        // because a recycled row may have been hidden by an earlier bind.
        if (sousTitre == null || sousTitre.length() == 0) {
            binding.layoutBandeauInfo.setVisibility(View.GONE);
        } else {
            binding.layoutBandeauInfo.setVisibility(View.VISIBLE);
            binding.bandeauTv.setText(sousTitre);
        }
        // "In progress" is checked before "done", so a section that is both shows the play icon.
        // The last branch clears the image so a recycled row keeps no stale icon.
        if (rubrique.isEnCours()) {
            binding.icCheckRubrique.setImageResource(R.drawable.ic_play);
        } else if (isDone(rubrique)) {
            binding.icCheckRubrique.setImageResource(R.drawable.check);
        } else {
            binding.icCheckRubrique.setImageDrawable(null);
        }
        binding.etapesRv.setAdapter(new EtapeAdapter(rubrique.getEtapes(), dossierDallalio, risqueHabitation,
                rubrique.getCodeCasAttente(), rubrique.getInterventionAnnulee()));
        binding.expandableLayout.setVisibility(rubrique.getShowEtape() ? View.VISIBLE : View.GONE);
    }

    /**
     * Window top of the step at this position, or -1 when that step is not laid out.
     */
    public int getVisibleTop(int etapePosition) {
        RecyclerView.ViewHolder holder = binding.etapesRv.findViewHolderForAdapterPosition(etapePosition);
        if (holder == null) {
            return -1;
        }
        // getLocationInWindow fills x then y in window pixels; only the y value is returned.
        int[] location = new int[2];
        holder.itemView.getLocationInWindow(location);
        return location[1];
    }

    private static boolean isDone(Rubrique rubrique) {
        // A section with no steps is never shown as done. Without this check, the loop below would
        // return true for an empty list.
        if (rubrique.getEtapes().isEmpty()) {
            return false;
        }
        for (Etape etape : rubrique.getEtapes()) {
            if (etape.getRealState() != Etape.RealState.TERMINE) {
                return false;
            }
        }
        return true;
    }
}
