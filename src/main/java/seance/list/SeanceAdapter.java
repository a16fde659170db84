/*
 * Shows a list of seances through an AsyncListDiffer, which computes list changes off the main
 * thread and then updates the rows. Callers push data with submitSeances, which hands the differ
 * copies of the items. Each bound row gets its own copy again and passes that copy to the click
 * callback. The row count and row content are read from the differ's current list.
 */
package seance.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seance.Seance;

import kotlin.jvm.functions.Function1;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SeanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private List<Seance> seances;
    private final Function1<Seance, Unit> clickListener;
    /**
     * Owns the displayed list. It is built with this adapter so it can notify it of inserts,
     * removals and moves.
     */
    private final AsyncListDiffer<Seance> differ;

    public SeanceAdapter(@NonNull List<Seance> items, @NonNull Function1<? super Seance, Unit> clickListener) {
        this.seances = items;
        this.clickListener = (Function1<Seance, Unit>) clickListener;
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final void submitSeances(@NonNull List<Seance> items) {
        // submit a copy of every item, all copy arguments left to their defaults
        final List<Seance> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        final Iterator<Seance> iterator = items.iterator();
        while (iterator.hasNext()) {
            copies.add(Seance.copy(iterator.next(), 0, null, null, null, null, null, 63, null));
        }
        // A fresh list object is needed for each submit, because the differ ignores a list
        // identical to the one it already holds.
        differ.submitList(copies);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only SeanceViewHolder is ever created here, so any other holder type is treated as an
        // error.
        if (!(holder instanceof SeanceViewHolder)) {
            throw sneakyThrow(new IllegalAccessException());
        }

        // Row numbers shown are 1-based, so position 0 displays as 1.
        final Seance seanceUIData = Seance.copy(differ.getCurrentList().get(position), 0, null, null, null, null, null, 63, null);
        ((SeanceViewHolder)holder).bind(seanceUIData, position + 1);

        // add click listener on item
        holder.itemView.setOnClickListener(view -> {
            // The listener is set on every bind, replacing the previous one, and hands over the
            // copy made for this bind.
            clickListener.invoke(seanceUIData);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coach_parcours_details_seance_item, parent, false);
        return new SeanceViewHolder(view);
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throw as an unchecked T, so
        // IllegalAccessException escapes without a throws clause. The RuntimeException return type
        // only lets callers write throw.
        throw (T) thrown;
    }

    private static final DiffUtil.ItemCallback<Seance> diffCallback = new DiffUtil.ItemCallback<Seance>() {
        @Override
        public boolean areContentsTheSame(@NonNull final Seance oldItem, @NonNull final Seance newItem) {
            // Full equality decides whether an existing row must be rebound.
            return oldItem.equals(newItem);

        }

        @Override
        public boolean areItemsTheSame(@NonNull final Seance oldItem, @NonNull final Seance newItem) {
            // Items with the same id count as the same seance, so a changed item is updated in
            // place instead of being removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }
    };

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion companion = new Companion();

}
