/*
 * RecyclerView adapter that lists SinisterRecord entries, each either a Declaration or a Sinister,
 * each drawn by its own view holder. getItemViewType maps a record's subtype to an enum ordinal,
 * onCreateViewHolder turns that ordinal back into the matching holder, and onBindViewHolder casts
 * the record at that position to the subtype the holder expects. These three methods must stay in
 * step: a new record kind needs a new enum constant and a branch in each one. setItems replaces
 * the whole list and redraws every row.
 */
package app.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dallalio.adapter.DeclarationViewHolder;
import dallalio.adapter.SinisterViewHolder;
import app.sinister.model.SinisterRecord;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemListener {
        void onDetailsClick(SinisterRecord.Sinister item);

        void onLinkClick(String uri);

        void onItemClick(SinisterRecord.Sinister item);
    }

    /**
     * Starts as an empty list, so getItemCount is 0 until setItems is called.
     */
    private List<? extends SinisterRecord> items;

    /**
     * Passed only to Sinister holders, and passed as is even when setListener was never called and
     * it is still null.
     */
    private ItemListener listener;

    private enum ViewType {
        DECLARATION, SINISTER
    }

    public ItemAdapter() {
        items = kotlin.collections.CollectionsKt.emptyList();
    }

    public final void setItems(List<? extends SinisterRecord> value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        // The caller's list is held by reference and every row is redrawn. No diffing takes place,
        // so each replacement rebinds all visible rows.
        notifyDataSetChanged();
    }

    public final void setListener(ItemListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        SinisterRecord item = items.get(position);
        ViewType viewType;
        if (item instanceof SinisterRecord.Declaration) {
            viewType = ViewType.DECLARATION;
        } else {
            if (!(item instanceof SinisterRecord.Sinister)) {
                // Any record that is neither subtype ends here with an exception, so an unhandled
                // kind fails while the list is being laid out.
                throw new NoWhenBranchMatchedException();
            }
            viewType = ViewType.SINISTER;
        }
        // The enum ordinal serves as the int view type (DECLARATION 0, SINISTER 1).
        // onCreateViewHolder compares against the same ordinals, so reordering the constants stays
        // consistent.
        return viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // The flag passed to bind is true for every row except the last. With 3 items, positions 0
        // and 1 get true and position 2 gets false; a single item gets false.
        if (holder instanceof DeclarationViewHolder) {
            SinisterRecord item = items.get(position);
            ((DeclarationViewHolder) holder).bind((SinisterRecord.Declaration) item, (getItemCount() == 1 || position == getItemCount() - 1) ? false : true);
        } else if (holder instanceof SinisterViewHolder) {
            ((SinisterViewHolder) holder).bind((SinisterRecord.Sinister) items.get(position), (getItemCount() == 1 || position == getItemCount() - 1) ? false : true, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == ViewType.DECLARATION.ordinal()) {
            return DeclarationViewHolder.companion.create(parent);
        }
        if (viewType == ViewType.SINISTER.ordinal()) {
            return SinisterViewHolder.companion.create(parent);
        }
        // A view type this adapter never produced is rejected rather than given a default holder.
        throw new IllegalArgumentException();
    }
}
