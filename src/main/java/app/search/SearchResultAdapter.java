/*
 * Shows ProfessionalRole results in a RecyclerView. updateItems replaces the whole list and the
 * search text, then redraws every row. Each bind passes the item, the text and the highlight color
 * to SearchResultViewHolder. A row click hands the item at that position to the listener, if one
 * is set.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.talvezo.model.ProfessionalRole;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the search results. Item clicks are passed to the
 * listener set with [setOnItemClickListener].
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ProfessionalRole> items = new ArrayList<>();
    private kotlin.jvm.functions.Function1<? super ProfessionalRole, kotlin.Unit> listener;
    private final int highlightColor;
    /**
     * Empty at first, so nothing is highlighted until updateItems receives a text.
     */
    private String searchText = "";

    public SearchResultAdapter(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public final void setOnItemClickListener(kotlin.jvm.functions.Function1<? super ProfessionalRole, kotlin.Unit> listener) {
        this.listener = listener;
    }

    public final void updateItems(List<? extends ProfessionalRole> searchItems,
                                  String searchText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchItems, "searchItems");
        items.clear();
        items.addAll(searchItems);
        // A null text keeps the previous one instead of clearing it.
        if (searchText != null) {
            this.searchText = searchText;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_pro_sante_result, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
            // The position is taken at bind time, and the full refresh in updateItems binds rows
            // again, which keeps it in step with items.
            holder.itemView.setOnClickListener(view -> onItemClicked(this, position, view));
            if (holder instanceof SearchResultViewHolder) {
                ((SearchResultViewHolder) holder).bind(items.get(position), searchText, highlightColor);
            } else {
                throw new IllegalAccessException();
            }
        } catch (Throwable throwable) {
            // bind declares IllegalAccessException, which onBindViewHolder cannot declare, so the
            // exception is thrown on unchanged instead of wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static final void onItemClicked(SearchResultAdapter adapter, int position, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        final kotlin.jvm.functions.Function1 l = adapter.listener;
        // Without a listener the click is ignored.
        if (l != null) {
            l.invoke(adapter.items.get(position));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the erased cast checks nothing,
        // so the original throwable is thrown as it is. The return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
