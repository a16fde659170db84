package app.cbp.domain;

import java.util.List;

import news.NewsUnimedia;

import kotlin.coroutines.Continuation;

/**
 * Domain-side source of categories, typed as NewsUnimedia lists.
 */
public interface CbpCategorySource {

    Object fetchCategories (Continuation<? super List<NewsUnimedia>> cont);
}
