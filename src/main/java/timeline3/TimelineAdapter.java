/*
 * Adapter that lists the rubriques of one DossierDallalio, one ItemRubriqueViewHolder per
 * rubrique. Each holder binds its rubrique together with the whole dossier and the optional
 * housing risk. The list is read from the dossier once, in the constructor, and a null list yields
 * no rows.
 */
package timeline3;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.fenmeria.welmevio.activity.timeline.suivi.rubriques.ItemRubriqueViewHolder;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.RisqueHabitation;
import fr.fenmeria.welmevio.model.ws.Rubrique;

import java.util.Collections;
import java.util.List;

/**
 * The sections of a claim's timeline, one row each, in the dossier's order.
 */
public final class TimelineAdapter extends RecyclerView.Adapter<ItemRubriqueViewHolder> {
    private final Context context;
    private final DossierDallalio dossierDallalio;
    private final RisqueHabitation risqueHabitation;
    private final List<Rubrique> rubriques;

    /**
     * The dossier must not be null, because the constructor reads it at once; risqueHabitation may
     * be null and is passed to every holder as given.
     */
    public TimelineAdapter(@Nullable Context context, @NonNull DossierDallalio dossierDallalio, @Nullable RisqueHabitation risqueHabitation) {
        this.context = context;
        this.dossierDallalio = dossierDallalio;
        this.risqueHabitation = risqueHabitation;
        List<Rubrique> list = dossierDallalio.getRubriques();
        // A null list becomes an immutable empty list, so getItemCount returns 0 instead of
        // throwing.
        this.rubriques = list != null ? list : Collections.emptyList();
    }

    @NonNull
    @Override
    public ItemRubriqueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ItemRubriqueViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRubriqueViewHolder holder, int position) {
        // The position indexes the list captured at construction; every row receives the same
        // dossier and risk.
        holder.bind(rubriques.get(position), dossierDallalio, risqueHabitation);
    }

    @Override
    public int getItemCount() {
        return rubriques.size();
    }
}
