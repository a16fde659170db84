package category.api;

import java.util.List;

import news.NewsUnimedia;

import kotlin.coroutines.Continuation;

public interface CategoryApi {

  /**
   * Delivers a list of NewsUnimedia items through the continuation.
   */
  Object fetchCategories(Continuation<? super List<NewsUnimedia>> callback);

}
