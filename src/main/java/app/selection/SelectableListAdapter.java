/*
 * Shows ContractEntity rows in a ListAdapter and expands at most one selected row, collapsing all
 * others. Each holder gets this adapter as its Selectable, so a tap in a row calls setSelected.
 * That call refreshes the old and new positions, and onBindViewHolder then expands or collapses
 * each row from selectedPosition. A listener set through setListener is passed on to every bound
 * holder.
 */
package app.selection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.contract2.ContractEntity;

import contract.list.ContractViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableListAdapter extends ListAdapter<ContractEntity, ContractViewHolder> implements Selectable {
    private SelectionListener listener;
    /**
     * -1 means no row is selected; otherwise it holds the adapter position of the expanded row.
     */
    private int selectedPosition = -1;
    /**
     * Stays true only until the first onBindViewHolder call has finished.
     */
    private boolean firstBind = true;

    public SelectableListAdapter() {
        super(new ItemDiffCallback());
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<ContractEntity> {
        @Override
        public boolean areContentsTheSame(ContractEntity oldItem, ContractEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ContractEntity oldItem, ContractEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are matched across lists by contract number, so an edited contract keeps its
            // row.
            return Intrinsics.areEqual(oldItem.getContractNumber(), newItem.getContractNumber());
        }
    }

    @Override
    public void setSelected(int position, boolean noSelect) {
        if (this.selectedPosition >= 0 && position != this.selectedPosition) {
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = (this.selectedPosition == position || noSelect) ? -1 : position;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ContractViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Because firstBind turns false after the first bind, an item's own isExpended flag is
        // honoured only for the first row bound.
        boolean expandedOnFirstBind = getItem(position).isExpended() && this.firstBind;
        ContractEntity item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item, position, this, this.listener);
        if (position == this.selectedPosition || expandedOnFirstBind) {
            holder.expand();
        } else {
            holder.collapse();
        }
        this.firstBind = false;
    }

    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ContractViewHolder.factory.create(parent);
    }

    public final void setListener(SelectionListener listener2) {
        this.listener = listener2;
    }

    public interface SelectionListener {
        void onDelete(ContractEntity contract);

        void onEdit(ContractEntity contract);

        void onOpen(ContractEntity contract);

        void onShare(ContractEntity contract);
    }
}
