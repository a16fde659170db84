/*
 * Shows a list of ProcedureEntity items in a RecyclerView. ListAdapter keeps the submitted list
 * and uses ParcoursDiffCallback to work out which rows were added, removed, moved or changed. Rows
 * are created through ProcedureViewHolder.factory and filled by bindProcedure.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.procedure.model.ProcedureEntity;

import kotlin.jvm.internal.Intrinsics;

import procedure.ProcedureViewHolder;

public final class ParcoursAdapter
extends ListAdapter<ProcedureEntity, ProcedureViewHolder> {
    public ParcoursAdapter() {
        super(new ParcoursDiffCallback());
    }

    @Override
    public ProcedureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ProcedureViewHolder.factory.create(parent);
    }

    @Override
    public void onBindViewHolder(ProcedureViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads from the list last submitted to the adapter, so position must be within
        // that list's current size.
        ProcedureEntity procedureEntity = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(procedureEntity, "getItem(position)");
        holder.bindProcedure(procedureEntity);
    }

    public static final class ParcoursDiffCallback
    extends DiffUtil.ItemCallback<ProcedureEntity> {
        @Override
        public boolean areItemsTheSame(ProcedureEntity oldItem, ProcedureEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two entries are the same row when both type and open date match, and areEqual treats
            // two nulls as equal. Distinct procedures that share both values are therefore handled
            // as one row.
            return Intrinsics.areEqual(oldItem.getType(), newItem.getType()) && Intrinsics.areEqual(oldItem.getOpenDate(), newItem.getOpenDate());
        }

        @Override
        public boolean areContentsTheSame(ProcedureEntity oldItem, ProcedureEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // DiffUtil asks this only for pairs already matched above. Any difference under equals
            // makes the row rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
