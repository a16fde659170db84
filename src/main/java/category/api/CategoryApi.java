package category.api;

import java.util.List;

import news.NewsUnimedia;

import x8.Continuation;

public interface CategoryApi {

  /**
   * Delivers a list of NewsUnimedia items through the continuation.
   */
  Object fetchCategories(Continuation<? super List<NewsUnimedia>> callback);

}
