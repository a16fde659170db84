package app.di;

import category.api.CategoryApi;

import app.feed.FeedRemoteSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import newsapi.NewsApiService;

import app.cbp.domain.CbpCategorySource;

import fentetia.news.presentation.NewsFentetiaViewModel;

// Registers the news definitions of the "session" scope; a definition that is already present throws.
final class NewsSessionDefinitions extends Lambda implements Function1 {
    public static final NewsSessionDefinitions INSTANCE = new NewsSessionDefinitions();

    NewsSessionDefinitions() {
        super(1);
    }

    /**
     * Adds five entries to scope.c() in order. NewsApiService and the view model get
     * ta.d_2.Factory, and the three between them get ta.d_2.Scoped. The first entry already
     * present throws ua.b_2. Earlier entries stay added and later ones are never built.
     */
    public final void registerDefinitions(db.b_2 scope) {
        db.b_2 $this$scope = scope;
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        NewsFentetiaServiceFactory newsFentetiaServiceFactory = NewsFentetiaServiceFactory.INSTANCE;
        // The order follows the dependency chain, so each entry's class is already registered
        // before the entry that looks it up.
        ta.b_2 singleInstanceFactory = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(NewsApiService.class));
        singleInstanceFactory.n(newsFentetiaServiceFactory);
        singleInstanceFactory.o(ta.d_2.Factory);
        // b() runs before the duplicate check for each entry, so it has already run even for an
        // entry that throws.
        $this$scope.b(singleInstanceFactory, new ta.e_2(false, false));
        if (!$this$scope.c().contains(singleInstanceFactory)) {
            $this$scope.c().add(singleInstanceFactory);
            NewsWsSingleton newsWsSingleton = NewsWsSingleton.INSTANCE;
            ta.b_2 scopedInstanceDefinition = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(FeedRemoteSource.class));
            scopedInstanceDefinition.n(newsWsSingleton);
            scopedInstanceDefinition.o(ta.d_2.Scoped);
            $this$scope.b(scopedInstanceDefinition, new ta.e_2(false, false));
            if (!$this$scope.c().contains(scopedInstanceDefinition)) {
                $this$scope.c().add(scopedInstanceDefinition);
                NewsRepositoryFactory newsRepositoryFactory = NewsRepositoryFactory.INSTANCE;
                ta.b_2 scopedInstanceDefinition2 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(CbpCategorySource.class));
                scopedInstanceDefinition2.n(newsRepositoryFactory);
                scopedInstanceDefinition2.o(ta.d_2.Scoped);
                $this$scope.b(scopedInstanceDefinition2, new ta.e_2(false, false));
                if (!$this$scope.c().contains(scopedInstanceDefinition2)) {
                    $this$scope.c().add(scopedInstanceDefinition2);
                    NewsUseCaseFactory newsUseCaseFactory = NewsUseCaseFactory.INSTANCE;
                    ta.b_2 scopedInstanceDefinition3 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(CategoryApi.class));
                    scopedInstanceDefinition3.n(newsUseCaseFactory);
                    scopedInstanceDefinition3.o(ta.d_2.Scoped);
                    $this$scope.b(scopedInstanceDefinition3, new ta.e_2(false, false));
                    if (!$this$scope.c().contains(scopedInstanceDefinition3)) {
                        $this$scope.c().add(scopedInstanceDefinition3);
                        NewsViewModelFactory newsViewModelFactory = NewsViewModelFactory.INSTANCE;
                        ta.b_2 viewModelDefinition = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(NewsFentetiaViewModel.class));
                        viewModelDefinition.n(newsViewModelFactory);
                        viewModelDefinition.o(ta.d_2.Factory);
                        $this$scope.b(viewModelDefinition, new ta.e_2(false, false));
                        // pa.a_2.a is applied only to this view-model entry, also before its
                        // duplicate check.
                        pa.a_2.a(viewModelDefinition);
                        if (!$this$scope.c().contains(viewModelDefinition)) {
                            $this$scope.c().add(viewModelDefinition);
                            return;
                        }
                        // The throws unwind from the innermost block. This one is for the view
                        // model, and the last one is for NewsApiService.
                        throw new ua.b_2("Can't add definition " + viewModelDefinition + " for scope " + $this$scope.d() + " as it already exists");
                    }
                    throw new ua.b_2("Can't add definition " + scopedInstanceDefinition3 + " for scope " + $this$scope.d() + " as it already exists");
                }
                throw new ua.b_2("Can't add definition " + scopedInstanceDefinition2 + " for scope " + $this$scope.d() + " as it already exists");
            }
            throw new ua.b_2("Can't add definition " + scopedInstanceDefinition + " for scope " + $this$scope.d() + " as it already exists");
        }
        throw new ua.b_2("Can't add definition " + singleInstanceFactory + " for scope " + $this$scope.d() + " as it already exists");
    }

    /**
     * Any argument that is not a db.b_2 fails the cast with ClassCastException. Null is rejected
     * inside registerDefinitions.
     */
    @Override
    public Object invoke(Object obj) {
        registerDefinitions((db.b_2) obj);
        return Unit.INSTANCE;
    }
}
