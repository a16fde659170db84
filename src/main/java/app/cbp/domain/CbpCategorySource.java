package app.cbp.domain;

import java.util.List;

import news.NewsUnimedia;

import x8.d_2;

/**
 * Domain-side source of categories, typed as NewsUnimedia lists.
 */
public interface CbpCategorySource {

    Object fetchCategories (d_2<? super List<NewsUnimedia>> cont);
}
