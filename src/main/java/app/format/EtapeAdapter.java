/*
 * Drives a RecyclerView over a list of Etape steps, using each step's own item type both as the
 * RecyclerView view type and as the key for choosing a holder class. onCreateViewHolder maps a
 * type to one of five holder factories, and onBindViewHolder casts the holder back to that same
 * class and passes it the step together with the shared dossier, risk, label or read-only flag.
 * The two switches must group the types identically: a type moved in one switch but not the other
 * makes the cast fail at bind time. The list is stored as given, so later changes by the caller
 * show only after a notify call.
 */
package app.format;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.timeline.TimelineEtapeViewHolder;

import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.RisqueHabitation;

import java.util.List;

import timeline2.TimelineStepViewHolder;
import app.timeline.TimelineViewHolder;

public final class EtapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, not copied; getItemCount, getItemViewType and onBindViewHolder all read
     * it live.
     */
    private final List<Etape> etapes;
    /**
     * Nullable context objects that are handed unchanged to the holders; each holder group
     * receives a different subset of them.
     */
    private final DossierDallalio dossierDallalio;
    private final RisqueHabitation risqueHabitation;
    private final String label;
    /**
     * Only the TimelineStepViewHolder and TimelineViewHolder groups receive this flag; the holders
     * for types 1 to 3 never see it.
     */
    private final boolean readOnly;

    public EtapeAdapter(@NonNull List<Etape> etapes,
                        @Nullable DossierDallalio dossierDallalio,
                        @Nullable RisqueHabitation risqueHabitation,
                        @Nullable String label,
                        boolean readOnly) {
        this.etapes = etapes;
        this.dossierDallalio = dossierDallalio;
        this.risqueHabitation = risqueHabitation;
        this.label = label;
        this.readOnly = readOnly;
    }

    @Override
    public int getItemCount() {
        return etapes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders per view type, so a holder made for type 8 is not reused for
        // type 13, even though both are the same class.
        return etapes.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Etape etape = etapes.get(position);
        // Each case casts to the class that onCreateViewHolder built for the same type. A type
        // with no case here is left unbound, but onCreateViewHolder has already thrown for any
        // such type.
        switch (etape.getItemType()) {
            case 1:
                ((TimelineEtapeViewHolder) holder).bind(etape, dossierDallalio, risqueHabitation);
                return;
            case 2:
                ((timeline.TimelineStepViewHolder) holder).bindStep(etape, dossierDallalio, label);
                return;
            case 3:
                ((fr.fenmeria.welmevio.activity.timeline.suivi.etapes.dommage_declare.TimelineEtapeViewHolder) holder).bind(etape, dossierDallalio, label);
                return;
            case 4:
            case 8:
            case 9:
            case 13:
            case 17:
            case 18:
            case 20:
            case 25:
                ((TimelineStepViewHolder) holder).bind(etape, dossierDallalio, label, readOnly);
                return;
            case 5:
            case 6:
            case 7:

            case 10:
            case 11:

            case 12:
            case 14:
            case 15:
            case 16:

            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
                ((TimelineViewHolder) holder).bind(etape, dossierDallalio, label, readOnly);
                return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // An unknown type fails at creation here rather than producing a holder that no bind
        // branch would handle.
        switch (viewType) {
            case 1:
                viewHolder = TimelineEtapeViewHolder.factory.create(parent);
                break;
            case 2:
                viewHolder = timeline.TimelineStepViewHolder.factory.create(parent);
                break;
            case 3:
                viewHolder = fr.fenmeria.welmevio.activity.timeline.suivi.etapes.dommage_declare.TimelineEtapeViewHolder.FACTORY.create(parent);
                break;
            case 4:
            case 8:
            case 9:
            case 13:
            case 17:
            case 18:
            case 20:
            case 25:
                viewHolder = TimelineStepViewHolder.factory.create(parent);
                break;
            case 5:
            case 6:
            case 7:

            case 10:
            case 11:

            case 12:
            case 14:
            case 15:
            case 16:

            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
                viewHolder = TimelineViewHolder.companion.create(parent);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return viewHolder;
    }
}
