/*
 * Fills one Koin scope with twenty-three definitions, each pairing a class with a definition
 * object from this package. SessionModule2 hands INSTANCE to Module.scope for the "session" scope,
 * and the block is later invoked with the ScopeDSL, which invoke passes to registerDefinitions.
 * That method builds each BeanDefinition, checks the scope's definition list and adds it, strictly
 * one after another. A duplicate therefore stops the run and leaves the entries added so far in
 * place. The override failure leaves invoke through SessionScopeModule.rethrowUnchecked.
 */
package app.di;

import optisantis.api.OptiSantisCategoriesWs;
import cbp.api.CbpApi;
import app.cbp.remote.CBPProfessionalSearchWS;
import app.cbp.remote.RemoteCbpCategoryDataSource;
import datasource.CbpDataSource;
import datasource.ProfessionalDataSource;
import datasource.ProfessionalDetailSource;
import app.data.fetch.CategoryFetcher;
import app.data.fetch.DetailFetcher;
import app.data.fetch.FilteredFetcher;
import app.data.fetch.ListFetcher;
import app.data.fetch.RelatedFetcher;
import app.data.fetch.SearchFetcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import locator.ProfessionalDetailViewModel;
import talvezo.detail.TalveZoDetailViewModel;
import app.talvezo.map.TalveZoMapViewModel;
import app.talvezo.search.TalveZoSearchViewModel;
import optisantis.OptiSantisCategoriesRepository;
import optisantis.OptiSantisDetailWs;
import optisantis.OptiSantisNameWs;
import optisantis.OptiSantisService;
import professional.data.ProfessionalRepository;
import app.search.top.TopSearchSource;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.error.DefinitionOverrideException;
import org.koin.dsl.ScopeDSL;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;

// Registers the definitions of the "session" scope; a definition that is already present throws.
final class SessionDefinitions extends Lambda implements Function1 {
    /**
     * Single shared object that SessionModule2 passes to Module.scope. It holds no fields, so
     * reusing it carries no state from one call to the next.
     */
    public static final SessionDefinitions INSTANCE = new SessionDefinitions();

    /**
     * Arity 1 tells Lambda that invoke takes one argument, the ScopeDSL.
     */
    SessionDefinitions() {
        super(1);
    }

    /**
     * Adds twenty-three entries to scope.getDefinitions() in a fixed order. Each is built and added only after
     * the one before it was added. At the first entry already found in scope.getDefinitions(), DefinitionOverrideException is thrown
     * naming that entry and scope.getScopeQualifier(). Entries added earlier stay in scope.getDefinitions(), and the later ones
     * are never built. Whether a second call on the same scope throws depends on how BeanDefinition
     * compares inside contains.
     */
    public final void registerDefinitions(ScopeDSL scope) throws DefinitionOverrideException {
        // The alias keeps the receiver name that the null check reports, so a null scope is
        // reported as $this$scope.
        ScopeDSL $this$scope = scope;
        // A null scope throws here, before the first BeanDefinition is built, so
        // scope.getDefinitions() is never touched in that case.
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        // Entry 1 of 23: CbpServiceDefinition.INSTANCE becomes the code that builds CbpApi. If
        // this entry is already present, the call adds nothing at all.
        CbpServiceDefinition cbpServiceDefinition = CbpServiceDefinition.INSTANCE;
        // Every entry is made the same way: scope.getScopeQualifier() first, second the Kotlin
        // class it is registered under. Only that class, the singleton definition and the
        // Kind value differ from one entry to the next.
        // CbpApi and OptiSantisCategoriesWs get Kind.Factory. The seventeen entries from
        // RemoteCbpCategoryDataSource to ProfessionalRepository get Kind.Single (scoped: one instance per scope), and the four
        // view models go back to Factory. Changing the value here affects only this entry.
        // Every entry gets the same Options, all flags false.
        BeanDefinition singleInstanceFactory = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CbpApi.class), null, cbpServiceDefinition, Kind.Factory, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        // The check uses contains, so "already present" is decided by BeanDefinition's equals, not by the
        // identity of this newly built object.
        if (!$this$scope.getDefinitions().contains(singleInstanceFactory)) {
            // The add comes only after the contains test, so entry 1 is already in the list when
            // entry 2 is built. A duplicate of entry 2 therefore leaves exactly one entry added by
            // this call.
            $this$scope.getDefinitions().add(singleInstanceFactory);
            // Entry 2 of 23: lookups of OptiSantisCategoriesWs in this scope are answered by
            // OptiSantisServiceDefinition. The class passed below, not the object's name, is what
            // the entry is registered under.
            OptiSantisServiceDefinition optiSantisServiceDefinition = OptiSantisServiceDefinition.INSTANCE;
            // Because of Kind.Factory, every lookup of this class runs the definition again
            // instead of reusing an earlier result.
            BeanDefinition singleInstanceFactory2 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(OptiSantisCategoriesWs.class), null, optiSantisServiceDefinition, Kind.Factory, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
            if (!$this$scope.getDefinitions().contains(singleInstanceFactory2)) {
                // From here the method repeats the same three steps (build, test, add) for each of
                // the remaining twenty-one entries, each one nested inside the success branch of
                // the one before.
                $this$scope.getDefinitions().add(singleInstanceFactory2);
                // Entry 3 of 23 and the first Kind.Single entry: CbpCategoriesWsDefinition builds
                // the scope's RemoteCbpCategoryDataSource.
                CbpCategoriesWsDefinition cbpCategoriesWsDefinition = CbpCategoriesWsDefinition.INSTANCE;
                // A null third argument gives the entry no name qualifier. This holds for all
                // twenty-three entries.
                BeanDefinition scopedInstanceDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteCbpCategoryDataSource.class), null, cbpCategoriesWsDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                // A failure here jumps to the throw that names RemoteCbpCategoryDataSource, with
                // two entries already added.
                if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition)) {
                    $this$scope.getDefinitions().add(scopedInstanceDefinition);
                    // Entry 4 of 23: OptiSantisService comes from
                    // OptiSantisCategoriesWsDefinition, so here too the object's name and the
                    // registered class differ.
                    OptiSantisCategoriesWsDefinition optiSantisCategoriesWsDefinition = OptiSantisCategoriesWsDefinition.INSTANCE;
                    BeanDefinition scopedInstanceDefinition2 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(OptiSantisService.class), null, optiSantisCategoriesWsDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                    if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition2)) {
                        $this$scope.getDefinitions().add(scopedInstanceDefinition2);
                        // Entry 5 of 23: OptiSantisCategoriesRepository, from the definition
                        // object of the same name.
                        OptiSantisCategoriesRepositoryDefinition optiSantisCategoriesRepositoryDefinition = OptiSantisCategoriesRepositoryDefinition.INSTANCE;
                        BeanDefinition scopedInstanceDefinition3 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(OptiSantisCategoriesRepository.class), null, optiSantisCategoriesRepositoryDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                        if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition3)) {
                            $this$scope.getDefinitions().add(scopedInstanceDefinition3);
                            // Entry 6 of 23: CBPProfessionalSearchWS, the class from
                            // app.cbp.remote.
                            CbpProfessionalSearchWsDefinition cbpProfessionalSearchWsDefinition = CbpProfessionalSearchWsDefinition.INSTANCE;
                            BeanDefinition scopedInstanceDefinition4 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CBPProfessionalSearchWS.class), null, cbpProfessionalSearchWsDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                            if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition4)) {
                                $this$scope.getDefinitions().add(scopedInstanceDefinition4);
                                // Entry 7 of 23: OptiSantisNameWs from
                                // OptiSantisProfessionalNameWsDefinition.
                                OptiSantisProfessionalNameWsDefinition optiSantisProfessionalNameWsDefinition = OptiSantisProfessionalNameWsDefinition.INSTANCE;
                                BeanDefinition scopedInstanceDefinition5 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(OptiSantisNameWs.class), null, optiSantisProfessionalNameWsDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition5)) {
                                    $this$scope.getDefinitions().add(scopedInstanceDefinition5);
                                    // Entry 8 of 23: OptiSantisDetailWs from
                                    // OptiSantisProfessionalDetailWsDefinition.
                                    OptiSantisProfessionalDetailWsDefinition optiSantisProfessionalDetailWsDefinition = OptiSantisProfessionalDetailWsDefinition.INSTANCE;
                                    BeanDefinition scopedInstanceDefinition6 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(OptiSantisDetailWs.class), null, optiSantisProfessionalDetailWsDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                    if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition6)) {
                                        $this$scope.getDefinitions().add(scopedInstanceDefinition6);
                                        // Entry 9 of 23: TopSearchSource is built by
                                        // EmptyServiceDefinition. What that object returns is
                                        // decided in its own class, not here.
                                        EmptyServiceDefinition emptyServiceDefinition = EmptyServiceDefinition.INSTANCE;
                                        BeanDefinition scopedInstanceDefinition7 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(TopSearchSource.class), null, emptyServiceDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                        if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition7)) {
                                            $this$scope.getDefinitions().add(scopedInstanceDefinition7);
                                            // Entry 10 of 23: ProfessionalDataSource from
                                            // ProfessionalDataSourceDefinition.
                                            ProfessionalDataSourceDefinition professionalDataSourceDefinition = ProfessionalDataSourceDefinition.INSTANCE;
                                            BeanDefinition scopedInstanceDefinition8 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfessionalDataSource.class), null, professionalDataSourceDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                            if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition8)) {
                                                $this$scope.getDefinitions().add(scopedInstanceDefinition8);
                                                // Entry 11 of 23: CbpDataSource from
                                                // CbpDataSourceDefinition.
                                                CbpDataSourceDefinition cbpDataSourceDefinition = CbpDataSourceDefinition.INSTANCE;
                                                BeanDefinition scopedInstanceDefinition9 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CbpDataSource.class), null, cbpDataSourceDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition9)) {
                                                    $this$scope.getDefinitions().add(scopedInstanceDefinition9);
                                                    // Entry 12 of 23: ProfessionalDetailSource from
                                                    // ProfessionalDetailSourceDefinition.
                                                    ProfessionalDetailSourceDefinition professionalDetailSourceDefinition = ProfessionalDetailSourceDefinition.INSTANCE;
                                                    BeanDefinition scopedInstanceDefinition10 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfessionalDetailSource.class), null, professionalDetailSourceDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                    if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition10)) {
                                                        $this$scope.getDefinitions().add(scopedInstanceDefinition10);
                                                        // Entry 13 of 23 starts six entries for the
                                                        // app.data.fetch classes, beginning with
                                                        // CategoryFetcher and ending with DetailFetcher at
                                                        // entry 18.
                                                        CategoryFetcherDefinition categoryFetcherDefinition = CategoryFetcherDefinition.INSTANCE;
                                                        BeanDefinition scopedInstanceDefinition11 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryFetcher.class), null, categoryFetcherDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                        if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition11)) {
                                                            $this$scope.getDefinitions().add(scopedInstanceDefinition11);
                                                            // Entry 14 of 23: SearchFetcher.
                                                            SearchFetcherDefinition searchFetcherDefinition = SearchFetcherDefinition.INSTANCE;
                                                            BeanDefinition scopedInstanceDefinition12 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchFetcher.class), null, searchFetcherDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                            if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition12)) {
                                                                $this$scope.getDefinitions().add(scopedInstanceDefinition12);
                                                                // Entry 15 of 23: RelatedFetcher.
                                                                RelatedFetcherDefinition relatedFetcherDefinition = RelatedFetcherDefinition.INSTANCE;
                                                                BeanDefinition scopedInstanceDefinition13 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(RelatedFetcher.class), null, relatedFetcherDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition13)) {
                                                                    $this$scope.getDefinitions().add(scopedInstanceDefinition13);
                                                                    // Entry 16 of 23: FilteredFetcher.
                                                                    FilteredFetcherDefinition filteredFetcherDefinition = FilteredFetcherDefinition.INSTANCE;
                                                                    BeanDefinition scopedInstanceDefinition14 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(FilteredFetcher.class), null, filteredFetcherDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                    if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition14)) {
                                                                        $this$scope.getDefinitions().add(scopedInstanceDefinition14);
                                                                        // Entry 17 of 23: ListFetcher.
                                                                        ListFetcherDefinition listFetcherDefinition = ListFetcherDefinition.INSTANCE;
                                                                        BeanDefinition scopedInstanceDefinition15 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ListFetcher.class), null, listFetcherDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                        if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition15)) {
                                                                            $this$scope.getDefinitions().add(scopedInstanceDefinition15);
                                                                            // Entry 18 of 23: DetailFetcher comes from
                                                                            // CbpRepositoryDefinition, so a lookup of
                                                                            // DetailFetcher in this scope runs that object.
                                                                            CbpRepositoryDefinition cbpRepositoryDefinition = CbpRepositoryDefinition.INSTANCE;
                                                                            BeanDefinition scopedInstanceDefinition16 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(DetailFetcher.class), null, cbpRepositoryDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                            if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition16)) {
                                                                                $this$scope.getDefinitions().add(scopedInstanceDefinition16);
                                                                                // Entry 19 of 23 and the last Kind.Single entry:
                                                                                // ProfessionalRepository from
                                                                                // EmptyRepositoryDefinition.
                                                                                EmptyRepositoryDefinition emptyRepositoryDefinition = EmptyRepositoryDefinition.INSTANCE;
                                                                                BeanDefinition scopedInstanceDefinition17 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfessionalRepository.class), null, emptyRepositoryDefinition, Kind.Single, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                                if (!$this$scope.getDefinitions().contains(scopedInstanceDefinition17)) {
                                                                                    // With nineteen entries added by this call, only the
                                                                                    // four view models remain.
                                                                                    $this$scope.getDefinitions().add(scopedInstanceDefinition17);
                                                                                    // The view-model entries begin here. They use
                                                                                    // Kind.Factory, and each also passes through
                                                                                    // setIsViewModel.
                                                                                    SearchViewModelDefinition searchViewModelDefinition = SearchViewModelDefinition.INSTANCE;
                                                                                    // Entry 20 of 23: TalveZoSearchViewModel from
                                                                                    // SearchViewModelDefinition.
                                                                                    BeanDefinition searchViewModelDefinition2 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(TalveZoSearchViewModel.class), null, searchViewModelDefinition, Kind.Factory, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                                    // setIsViewModel is applied only to the four view-model
                                                                                    // entries. It runs before the contains
                                                                                    // check, so it has also run on an entry that then
                                                                                    // throws.
                                                                                    ModuleExtKt.setIsViewModel(searchViewModelDefinition2);
                                                                                    if (!$this$scope.getDefinitions().contains(searchViewModelDefinition2)) {
                                                                                        $this$scope.getDefinitions().add(searchViewModelDefinition2);
                                                                                        // Entry 21 of 23: TalveZoMapViewModel from
                                                                                        // CbpViewModelDefinition.
                                                                                        CbpViewModelDefinition cbpViewModelDefinition = CbpViewModelDefinition.INSTANCE;
                                                                                        BeanDefinition viewModelDefinition = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(TalveZoMapViewModel.class), null, cbpViewModelDefinition, Kind.Factory, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                                        ModuleExtKt.setIsViewModel(viewModelDefinition);
                                                                                        if (!$this$scope.getDefinitions().contains(viewModelDefinition)) {
                                                                                            $this$scope.getDefinitions().add(viewModelDefinition);
                                                                                            // ProfessionalDetailViewModel here and
                                                                                            // TalveZoDetailViewModel in the next
                                                                                            // entry are different classes from different
                                                                                            // packages, so both can be registered.
                                                                                            ProfessionalViewModelDefinition professionalViewModelDefinition = ProfessionalViewModelDefinition.INSTANCE;
                                                                                            // Entry 22 of 23, built by
                                                                                            // ProfessionalViewModelDefinition.
                                                                                            BeanDefinition viewModelDefinition2 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfessionalDetailViewModel.class), null, professionalViewModelDefinition, Kind.Factory, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                                            ModuleExtKt.setIsViewModel(viewModelDefinition2);
                                                                                            if (!$this$scope.getDefinitions().contains(viewModelDefinition2)) {
                                                                                                $this$scope.getDefinitions().add(viewModelDefinition2);
                                                                                                // CategoriesViewModelDefinition is paired with
                                                                                                // TalveZoDetailViewModel.
                                                                                                CategoriesViewModelDefinition categoriesViewModelDefinition = CategoriesViewModelDefinition.INSTANCE;
                                                                                                // Entry 23 of 23, the last one built.
                                                                                                BeanDefinition viewModelDefinition3 = new BeanDefinition<>($this$scope.getScopeQualifier(), Reflection.getOrCreateKotlinClass(TalveZoDetailViewModel.class), null, categoriesViewModelDefinition, Kind.Factory, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
                                                                                                ModuleExtKt.setIsViewModel(viewModelDefinition3);
                                                                                                if (!$this$scope.getDefinitions().contains(viewModelDefinition3)) {
                                                                                                    $this$scope.getDefinitions().add(viewModelDefinition3);
                                                                                                    // The only normal exit. All twenty-three entries
                                                                                                    // were added by this call.
                                                                                                    return;
                                                                                                }
                                                                                                // Thrown for TalveZoDetailViewModel. Twenty-two
                                                                                                // entries, everything but this last one, stay added.
                                                                                                throw new DefinitionOverrideException("Can't add definition " + viewModelDefinition3 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                                                            }
                                                                                            // Thrown for ProfessionalDetailViewModel. Twenty-one
                                                                                            // entries stay, two of them view models.
                                                                                            throw new DefinitionOverrideException("Can't add definition " + viewModelDefinition2 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                                                        }
                                                                                        // Thrown for TalveZoMapViewModel. Twenty entries
                                                                                        // stay, only one of them a view model.
                                                                                        throw new DefinitionOverrideException("Can't add definition " + viewModelDefinition + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                                                    }
                                                                                    // Thrown for TalveZoSearchViewModel. Nineteen
                                                                                    // entries stay and none of them is a view model.
                                                                                    throw new DefinitionOverrideException("Can't add definition " + searchViewModelDefinition2 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                                                }
                                                                                // Thrown for ProfessionalRepository. Eighteen
                                                                                // entries stay, covering every Kind.Single entry
                                                                                // except this one.
                                                                                throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition17 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                                            }
                                                                            // Thrown for DetailFetcher. Seventeen entries stay,
                                                                            // including five of the six fetcher classes.
                                                                            throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition16 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                                        }
                                                                        // Thrown for ListFetcher. Sixteen entries stay.
                                                                        throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition15 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                                    }
                                                                    // Thrown for FilteredFetcher. Fifteen entries stay.
                                                                    throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition14 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                                }
                                                                // Thrown for RelatedFetcher. Fourteen entries stay.
                                                                throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition13 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                            }
                                                            // Thrown for SearchFetcher. Thirteen entries stay,
                                                            // CategoryFetcher being the only fetcher among them.
                                                            throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition12 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                        }
                                                        // Thrown for CategoryFetcher. Twelve entries stay
                                                        // and none of them is a fetcher.
                                                        throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition11 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                    }
                                                    // Thrown for ProfessionalDetailSource. Eleven
                                                    // entries stay.
                                                    throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition10 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                                }
                                                // Thrown for CbpDataSource. Ten entries stay.
                                                throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition9 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                            }
                                            // Thrown for ProfessionalDataSource. Nine entries
                                            // stay.
                                            throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition8 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                        }
                                        // Thrown for TopSearchSource. Eight entries stay.
                                        throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition7 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                    }
                                    // Thrown for OptiSantisDetailWs. Seven entries stay.
                                    throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition6 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                                }
                                // Thrown for OptiSantisNameWs. Six entries stay.
                                throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition5 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                            }
                            // Thrown for CBPProfessionalSearchWS. Five entries stay.
                            throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition4 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                        }
                        // Thrown for OptiSantisCategoriesRepository. Four entries stay.
                        throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition3 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                    }
                    // Thrown for OptiSantisService. Three entries stay: both Factory entries and
                    // RemoteCbpCategoryDataSource.
                    throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition2 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
                }
                // Thrown for RemoteCbpCategoryDataSource. CbpApi and OptiSantisCategoriesWs stay
                // added.
                throw new DefinitionOverrideException("Can't add definition " + scopedInstanceDefinition + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
            }
            // Thrown for OptiSantisCategoriesWs. Only CbpApi was added by this call.
            throw new DefinitionOverrideException("Can't add definition " + singleInstanceFactory2 + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
        }
        // Thrown when the very first entry is already present. At that point this call has added
        // nothing to scope.getDefinitions().
        throw new DefinitionOverrideException("Can't add definition " + singleInstanceFactory + " for scope " + $this$scope.getScopeQualifier() + " as it already exists");
    }

    /**
     * The argument is cast to ScopeDSL, so any other type fails with ClassCastException before
     * registration. Null passes the cast and is rejected inside registerDefinitions.
     */
    @Override
    public Object invoke(Object obj) {
        try {
            registerDefinitions((ScopeDSL) obj);
        } catch (DefinitionOverrideException e) {
            // invoke has no throws clause, so the exception goes through
            // SessionScopeModule.rethrowUnchecked and the value it returns is thrown. The entries
            // added before the duplicate stay in the list either way.
            throw SessionScopeModule.rethrowUnchecked(e);
        }
        // Reached only after all twenty-three entries were added.
        return Unit.INSTANCE;
    }

}
