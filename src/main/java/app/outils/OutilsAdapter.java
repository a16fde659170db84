/*
 * Shows a list of OutilUIData items in a RecyclerView, each in an OutilViewHolder. Callers hand
 * over whole lists through submitItems; an AsyncListDiffer compares each list with the current one
 * and sends only the changed positions to the adapter. The holder creation, binding and item count
 * all read that differ's current list. Tapping a row opens a full-screen video activity for video
 * items only.
 */
package app.outils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.VideoFullScreenActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.seance.OutilUIData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class OutilsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Two rows count as the same item when their ids match; a matching row is redrawn only when
     * equals reports a change in its content.
     */
    private static final DiffUtil.ItemCallback<OutilUIData> DIFF_CALLBACK = new DiffUtil.ItemCallback<OutilUIData>() {
        @Override
        public boolean areContentsTheSame(OutilUIData oldItem, OutilUIData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(OutilUIData oldItem, OutilUIData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }
    };
    private final Context context;
    private final Function1<OutilUIData, Unit> clickListener;
    private final AsyncListDiffer<OutilUIData> differ;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public OutilsAdapter(Context context2, Function1<? super OutilUIData, Unit> clickListener2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(clickListener2, "clickListener");
        this.context = context2;
        this.clickListener = (Function1<OutilUIData, Unit>) clickListener2;
        // The differ is built around this adapter, so it sends its change notifications straight
        // to it once each diff finishes.
        this.differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    }

    @Override
    public int getItemCount() {
        // Reads the differ's list rather than the last submitted one, so the count stays in step
        // with what the diff has applied.
        return this.differ.getCurrentList().size();
    }

    public final void submitItems(List<OutilUIData> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        AsyncListDiffer<OutilUIData> asyncListDiffer = this.differ;
        // The capacity is the size of items, because any List is a Collection; 10 would apply only
        // to an Iterable that is not one.
        ArrayList<OutilUIData> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (OutilUIData item : items) {
            copies.add(OutilUIData.copy$default(item, 0, null, null, null, null, null, 63, null));
        }
        // A new ArrayList is submitted, so later changes to the caller's list cannot alter what
        // the differ holds. Each element goes through copy$default first.
        asyncListDiffer.submitList(copies);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder only ever returns OutilViewHolder, so the else branch is reached only
        // if another holder type is supplied.
        if (holder instanceof OutilViewHolder) {
            Object obj = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "mDiffer.currentList[position]");
            OutilUIData outil = OutilUIData.copy$default((OutilUIData) obj, 0, null, null, null, null, null, 63, null);
            ((OutilViewHolder) holder).bind(this.context, outil);
            // The listener is set again on every bind, so a recycled row never opens the link of
            // the item it showed before.
            holder.itemView.setOnClickListener(view -> onOutilClick(outil, this, view));
        } else {
            throw sneakyThrow(new IllegalAccessException());
        }
    }

    // Video outils open in full screen; other types do nothing on click.
    private static final void onOutilClick(OutilUIData outilUIData, OutilsAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(outilUIData, "$outilUIData");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (OutilUIData.OutilType.VIDEO == outilUIData.getType()) {
            VideoFullScreenActivity.Companion.start(adapter.context, outilUIData.getLink());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the layout parameters of the row are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coach_parcours_details_outil_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…                   false)");
        return new OutilViewHolder(view);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as is without a
        // ClassCastException. The method never returns, and its RuntimeException return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
