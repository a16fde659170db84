package usecase;

import java.util.List;

import app.cbp.domain.CbpCategorySource;
import category.api.CategoryApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import news.NewsUnimedia;

/**
 * Gives the news of the source as they come; suspending call in Java form.
 */
public final class NewsUseCase implements CategoryApi {
    private final CbpCategorySource source;

    public NewsUseCase(CbpCategorySource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public Object fetchCategories(Continuation<? super List<NewsUnimedia>> callback) {
        return this.source.fetchCategories(callback);
    }
}
