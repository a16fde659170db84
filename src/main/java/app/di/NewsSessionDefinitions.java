/*
 * Registers, inside one Koin scope, the news chain of NewsApiService, FeedRemoteSource,
 * CbpCategorySource, CategoryApi and NewsFentetiaViewModel, each built by one of this package's
 * factory objects. invoke receives the ScopeDSL from the block that NewsSessionModule hands to
 * Module.scope, and passes it to registerDefinitions. Each entry is built, checked against the
 * scope's definition list and added before the next one is built. A duplicate therefore leaves the
 * entries before it in place.
 */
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
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.error.DefinitionOverrideException;
import org.koin.dsl.ScopeDSL;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;

// Registers the news definitions of the "session" scope; a definition that is already present throws.
final class NewsSessionDefinitions extends Lambda implements Function1 {
    /**
     * Shared object passed to Module.scope by NewsSessionModule. It keeps no state between calls.
     */
    public static final NewsSessionDefinitions INSTANCE = new NewsSessionDefinitions();

    NewsSessionDefinitions() {
        super(1);
    }

    /**
     * Adds five entries to scope.getDefinitions() in order. NewsApiService and the view model get
     * Kind.Factory, and the three between them get Kind.Single. The first entry already
     * present throws DefinitionOverrideException. Earlier entries stay added and later ones are never built.
     */
    public final void registerDefinitions(ScopeDSL scope) throws DefinitionOverrideException {
        // This alias only keeps the receiver name that the null check below reports.
        ScopeDSL $this$scope = scope;
        // A null scope throws here, before anything is built or added.
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        NewsFentetiaServiceFactory newsFentetiaServiceFactory = NewsFentetiaServiceFactory.INSTANCE;
        // First entry: the scope qualifier as the entry's scope, NewsApiService as its class, null
        // for the name qualifier, and NewsFentetiaServiceFactory as the code that builds it.
        BeanDefinition singleInstanceFactory = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(NewsApiService.class), null, newsFentetiaServiceFactory, Kind.Factory, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        // If this test fails, control drops to the last throw in the method, which names this
        // entry.
        if (!$this$scope.getDefinitions().contains(singleInstanceFactory)) {
            $this$scope.getDefinitions().add(singleInstanceFactory);
            NewsWsSingleton newsWsSingleton = NewsWsSingleton.INSTANCE;
            // Second entry, FeedRemoteSource from NewsWsSingleton. It is built only after the
            // NewsApiService entry it looks up has been added.
            BeanDefinition scopedInstanceDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(FeedRemoteSource.class), null, newsWsSingleton, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
            if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition)) {
                $this$scope.getDefinitions().add(scopedInstanceDefinition);
                NewsRepositoryFactory newsRepositoryFactory = NewsRepositoryFactory.INSTANCE;
                // Third entry: lookups of CbpCategorySource get the NewsRepository that
                // NewsRepositoryFactory builds.
                BeanDefinition scopedInstanceDefinition2 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CbpCategorySource.class), null, newsRepositoryFactory, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition2)) {
                    $this$scope.getDefinitions().add(scopedInstanceDefinition2);
                    NewsUseCaseFactory newsUseCaseFactory = NewsUseCaseFactory.INSTANCE;
                    // Fourth entry: CategoryApi comes from NewsUseCaseFactory, which needs the
                    // CbpCategorySource above.
                    BeanDefinition scopedInstanceDefinition3 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryApi.class), null, newsUseCaseFactory, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                    if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition3)) {
                        $this$scope.getDefinitions().add(scopedInstanceDefinition3);
                        NewsViewModelFactory newsViewModelFactory = NewsViewModelFactory.INSTANCE;
                        // Fifth and last entry, built by NewsViewModelFactory from CategoryApi.
                        BeanDefinition viewModelDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(NewsFentetiaViewModel.class), null, newsViewModelFactory, Kind.Factory, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                        // setIsViewModel is applied only to this view-model entry, also before its
                        // duplicate check.
                        ModuleExtKt.setIsViewModel(viewModelDefinition);
                        if (!$this$scope.getDefinitions().contains(viewModelDefinition)) {
                            $this$scope.getDefinitions().add(viewModelDefinition);
                            // Reached only when this call added all five entries.
                            return;
                        }
                        // Thrown for the view model. The four entries added before it stay in the
                        // list.
                        throw new DefinitionOverrideException("Can't add definition " + viewModelDefinition + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                    }
                    // Thrown for CategoryApi, with NewsApiService, FeedRemoteSource and
                    // CbpCategorySource already added.
                    throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition3 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                }
                // Thrown for CbpCategorySource. The two entries before it stay added.
                throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition2 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
            }
            // Thrown for FeedRemoteSource after NewsApiService alone was added.
            throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
        }
        // Thrown when NewsApiService is already present, before this call adds anything.
        throw new DefinitionOverrideException("Can't add definition " + singleInstanceFactory + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
    }

    /**
     * Any argument that is not a ScopeDSL fails the cast with ClassCastException. Null is rejected
     * inside registerDefinitions.
     */
    @Override
    public Object invoke(Object obj) {
        try {
            registerDefinitions((ScopeDSL) obj);
        } catch (DefinitionOverrideException e) {
            // invoke has no throws clause, so the exception goes through
            // SessionScopeModule.rethrowUnchecked and the value it returns is thrown. Unit is
            // never returned in that case.
            throw SessionScopeModule.rethrowUnchecked(e);
        }
        return Unit.INSTANCE;
    }

}
