/*
 * Shows news articles in a RecyclerView whose rows come from an AsyncListDiffer. submitItems
 * copies each article and hands the new list to the differ, which compares it with the current one
 * through DIFF_CALLBACK and notifies this adapter. getItemCount and onBindViewHolder both read the
 * differ's current list. onCreateViewHolder inflates each row at half the span width.
 * onBindViewHolder fills the row through NewsFentetiaViewHolder and sets a click that passes the
 * bound article to the NewsClickListener.
 */
package app.news.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import article.NewsArticle;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import news.NewsClickListener;

public final class NewsFentetiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every adapter instance. The differ calls it to decide which rows are moved, added,
     * removed or rebound.
     */
    private static final DiffUtil.ItemCallback<NewsArticle> DIFF_CALLBACK = new DiffUtil.ItemCallback<NewsArticle>() {
        @Override
        public boolean areContentsTheSame(NewsArticle newsArticle, NewsArticle newsArticle2) {
            Intrinsics.checkNotNullParameter(newsArticle, "oldItem");
            Intrinsics.checkNotNullParameter(newsArticle2, "newItem");
            // Runs only for pairs that areItemsTheSame has already matched, and a false result
            // makes the row rebind with the new article.
            return Intrinsics.areEqual(newsArticle, newsArticle2);
        }

        @Override
        public boolean areItemsTheSame(NewsArticle newsArticle, NewsArticle newsArticle2) {
            Intrinsics.checkNotNullParameter(newsArticle, "oldItem");
            Intrinsics.checkNotNullParameter(newsArticle2, "newItem");
            // Rows are matched by id alone, so an article that keeps its id but changes its title
            // is rebound in place rather than removed and inserted.
            return newsArticle.getId() == newsArticle2.getId();
        }
    };
    private List<NewsArticle> items;
    private final NewsClickListener clickListener;

    private final Context context;
    private final AsyncListDiffer<NewsArticle> mDiffer;
    private final int span;

    public NewsFentetiaAdapter(List<NewsArticle> list, Context context, int span, NewsClickListener clickListener) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.items = list;
        this.context = context;
        this.span = span;
        this.clickListener = clickListener;
        // The differ posts its list updates to this adapter, so the adapter must exist before any
        // list is submitted.
        this.mDiffer = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    }

    /**
     * Target of the row click lambda: it checks both captured values for null, then forwards the
     * article to the click listener.
     */
    private static final void handleItemClick(NewsFentetiaAdapter newsFentetiaAdapter, NewsArticle newsFentetiaUiData, View view) {
        Intrinsics.checkNotNullParameter(newsFentetiaAdapter, "this$0");
        Intrinsics.checkNotNullParameter(newsFentetiaUiData, "$newsFentetiaUiData");
        newsFentetiaAdapter.clickListener.onNewsClicked(newsFentetiaUiData);
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, so no rows show until submitItems has run and its diff
        // has been applied.
        return this.mDiffer.getCurrentList().size();
    }

    public final void submitItems(List<NewsArticle> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        AsyncListDiffer<NewsArticle> differ = this.mDiffer;
        // The new list is presized to the incoming list's size, with 10 used only when the size is
        // unknown.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (NewsArticle newsArticle : list) {
            // copy$default with mask 127 sets all seven bits, so every field is taken from the
            // source article and the differ holds new instances, not the caller's objects.
            arrayList.add(NewsArticle.copy$default(newsArticle, 0, null, null, null, null, null, null, 127, null));
        }
        // The diff runs off the main thread. If a newer list is submitted before it ends, that
        // list wins and the older result is dropped.
        differ.submitList(arrayList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof NewsFentetiaViewHolder) {
            // position must lie inside the differ's current list, and the row binds a fresh copy
            // of the article at that position.
            NewsArticle newsArticle = NewsArticle.copy$default(this.mDiffer.getCurrentList().get(position), 0, null, null, null, null, null, null, 127, null);
            ((NewsFentetiaViewHolder) holder).bind(this.context, newsArticle);
            // Holders are recycled, so the listener is replaced on each bind and always reports
            // the article most recently bound to this row.
            holder.itemView.setOnClickListener(view -> handleItemClick(this, newsArticle, view));
            return;
        }
        // Any other holder type throws IllegalAccessException without a checked declaration;
        // onCreateViewHolder here only returns NewsFentetiaViewHolder.
        throw sneakyThrow(new IllegalAccessException());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.news_fentetia_item, viewGroup, false);
        // Each item takes half of the given width and the full height
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) (((double) this.span) * 0.5d), -1);
        // These margins are raw pixels. With span 1000 a row is 500 px wide and takes up 550 px
        // with 25 px on each side.
        layoutParams.setMargins(25, 0, 25, 0);
        inflate.setLayoutParams(layoutParams);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new NewsFentetiaViewHolder(inflate);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the checked exception leaves
        // without a throws clause; this method never returns, and the caller's throw only
        // satisfies flow analysis.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
