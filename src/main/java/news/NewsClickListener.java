package news;

import article.NewsArticle;

/**
 * Told when the user taps an article of the news lists.
 */
public interface NewsClickListener {
    void onNewsClicked(NewsArticle news);
}
