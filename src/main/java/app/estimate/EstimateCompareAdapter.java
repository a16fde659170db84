/*
 * Feeds a RecyclerView with strings, each drawn by a FormulaViewHolder in a row 70% as wide as the
 * width given at construction. submitItems copies the list and hands it to an AsyncListDiffer. The
 * differ's current list, not the constructor's list, drives the item count and binding, so rows
 * appear only after submitItems is called. A tap on a row reports the bound string and its
 * position to the FormulaSelectionListener.
 */
package app.estimate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.formula.ui.FormulaViewHolder;
import formula.FormulaSelectionListener;

import fr.credit_agricole.fenmeria.welmevio.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Adapter used to fill the RecyclerView of formulas to compare
 */
public final class EstimateCompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();

    @NotNull
    private List<String> items;

    @NotNull
    private final Context context;

    private final int parentWidth;

    @NotNull
    private final FormulaSelectionListener listener;

    @NotNull
    private final AsyncListDiffer<String> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    private void onItemClicked(@NotNull String item, int position, View view) {
        // Callback to the owner of this recycler view.
        listener.onFormulaChanged(item, position);
    }

    public EstimateCompareAdapter(@NotNull List<String> items,
                                  @NotNull Context context,
                                  int parentWidth,
                                  @NotNull FormulaSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.parentWidth = parentWidth;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts from the differ's snapshot, so it stays in step with what onBindViewHolder reads.
        return differ.getCurrentList().size();
    }

    /**
     * Submit a new list of formulas to compare
     *
     * @param items update content
     */
    public final void submitItems(@NotNull List<String> items) {
        // Builds a fresh list on each call so the differ gets a new instance. AsyncListDiffer
        // ignores a resubmitted instance, and later changes to the caller's list cannot alter the
        // snapshot.
        List<String> copy = new ArrayList<>(items.size());
        for (String item : items) {
            copy.add(item);
        }
        differ.submitList(copy);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {

        String item;
        // onCreateViewHolder only creates FormulaViewHolder, so any other holder type ends binding
        // with an IllegalAccessException, thrown unchecked through sneakyThrow.
        if (!(holder instanceof FormulaViewHolder)) {
            throw sneakyThrow(new IllegalAccessException());
        }

        // Reset on every bind because recycled views carry old params; the width is truncated to
        // an int, e.g. 1080 gives 756.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams((int) ((double) parentWidth * 0.7), RecyclerView.LayoutParams.MATCH_PARENT));
        item = differ.getCurrentList().get(position);
        ((FormulaViewHolder) holder).bindFormula(context, item);
        // The listener captures the item and position of this bind, not the holder's current
        // adapter position.
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(item, position, view);
        });
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.estimate_compare_formulas_item, parent, false);
        return new FormulaViewHolder(view);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception passes through unchanged, and the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Equality is used for both identity and content, so a changed string counts as a removal plus
     * an insertion, never an in-place update.
     */
    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NotNull String oldItem,
                                               @NotNull String newItem) {
                    return Objects.equals(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(@NotNull String oldItem, @NotNull String newItem) {
                    return Objects.equals(oldItem, newItem);
                }
            };

    public static final class Companion {
        private Companion() {
        }
    }
}
