/*
 * Fills one news row: bind loads the article's image URL through Glide into the row's ImageView,
 * center-cropped, and sets the title text.
 */
package app.news.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import article.NewsArticle;

import com.bumptech.glide.Glide;

import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.Intrinsics;

public final class NewsFentetiaViewHolder extends RecyclerView.ViewHolder {
    public NewsFentetiaViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public final void bind(Context context, NewsArticle newsArticle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(newsArticle, "item");
        View view = this.itemView;
        String imageUrl = newsArticle.getImageUrl();
        // getImageUrl must not be null here, or length() throws. An empty URL skips the load, so a
        // recycled row keeps the image it showed before.
        if (imageUrl.length() > 0) {
            Glide.with(context).load(Uri.parse(imageUrl)).centerCrop().into((ImageView) view.findViewById(ViewIds.news_iv));
        }
        ((RobotoTextView) view.findViewById(ViewIds.news_title_tv)).setText(newsArticle.getTitle());
    }
}
