/*
 * Shows parcours rows in a RecyclerView, keeping the displayed list in an AsyncListDiffer rather
 * than in the items passed to the constructor. setItems submits copies of the new items, and the
 * differ works out the row changes. The count and the bindings read the differ's current list, and
 * each bind hands a copy of the row's item to the two click callbacks and to ParcoursViewHolder.
 */
package app.coach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.seance.ParcoursUIData;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcoursAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows count as the same item only when their objects are equal, and as having unchanged
     * contents when their ids match. The differ uses the first test to pair rows and the second to
     * decide whether to rebind them.
     */
    private static final DiffUtil.ItemCallback<ParcoursUIData> DIFF_CALLBACK = new DiffUtil.ItemCallback<ParcoursUIData>() {
        @Override
        public boolean areItemsTheSame(ParcoursUIData oldItem, ParcoursUIData newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(ParcoursUIData oldItem, ParcoursUIData newItem) {
            return oldItem.getId() == newItem.getId();
        }
    };

    private List<ParcoursUIData> items;
    private final Context context;
    private final Function1<? super ParcoursUIData, Unit> favorisListener;
    private final Function1<? super ParcoursUIData, Unit> enCoursListener;

    private final AsyncListDiffer<ParcoursUIData> mDiffer;

    public ParcoursAdapter(List<ParcoursUIData> items, Context context,
            Function1<? super ParcoursUIData, Unit> favorisListener,
            Function1<? super ParcoursUIData, Unit> enCoursListener) {
        this.items = items;
        this.context = context;
        this.favorisListener = favorisListener;
        this.enCoursListener = enCoursListener;
        this.mDiffer = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    public final void setItems(List<ParcoursUIData> items) {
        List<ParcoursUIData> copies = new ArrayList<>(items.size());
        for (ParcoursUIData item : items) {
            copies.add(ParcoursUIData.copy$default(item, 0, null, null, null, null, null, null, null, null, null, 1023, null));
        }
        // Each call replaces the whole list. If a new list is submitted while an earlier diff is
        // still running, the differ discards the earlier result.
        mDiffer.submitList(copies);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ParcoursViewHolder) {
            // The listeners capture this copy, so a click reports the item as it was when the row
            // was last bound.
            ParcoursUIData parcoursUiData = ParcoursUIData.copy$default(mDiffer.getCurrentList().get(position),
                    0, null, null, null, null, null, null, null, null, null, 1023, null);
            ((ImageView) holder.itemView.findViewById(ViewIds.parcours_favoris_iv)).setOnClickListener(view ->
                    favorisListener.invoke(parcoursUiData));
            holder.itemView.setOnClickListener(view ->
                    enCoursListener.invoke(parcoursUiData));
            ((ParcoursViewHolder) holder).bind(context, parcoursUiData);
        } else {
            // onCreateViewHolder only creates ParcoursViewHolder, so this branch is reached only
            // with a holder made elsewhere. It throws IllegalAccessException although the method
            // declares no checked exception.
            throw ParcoursAdapter.<RuntimeException>sneakyThrow(new IllegalAccessException());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coach_parcours_item, parent, false);
        return new ParcoursViewHolder(v);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged; the return type
        // lets callers write throw, though the method never returns.
        throw (T) thrown;
    }
}
