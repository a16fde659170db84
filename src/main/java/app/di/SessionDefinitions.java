package app.di;

import categoriesws.OptiSantisCategoriesWs;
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
import app.talvezo.search.ProfessionalSearchViewModel;
import optisantis.OptiSantisCategoriesRepository;
import optisantis.OptiSantisDetailWs;
import optisantis.OptiSantisNameWs;
import optisantis.OptiSantisService;
import professional.data.ProfessionalRepository;
import app.search.top.TopSearchSource;

// Registers the definitions of the "session" scope; a definition that is already present throws.
final class SessionDefinitions extends Lambda implements Function1 {
    /**
     * The class holds no fields, so this one shared instance can be applied to any number of
     * scopes. SessionModule2 passes it by reference.
     */
    public static final SessionDefinitions INSTANCE = new SessionDefinitions();

    SessionDefinitions() {
        // Arity 1 matches invoke(Object), whose single argument is the scope receiver.
        super(1);
    }

    /**
     * Adds twenty-three entries to scope.c() in a fixed order. Each is built and added only after
     * the one before it was added. At the first entry already found in scope.c(), ua.b_2 is thrown
     * naming that entry and scope.d(). Entries added earlier stay in scope.c(), and the later ones
     * are never built. Whether a second call on the same scope throws depends on how ta.b_2
     * compares inside contains.
     */
    public final void registerDefinitions(db.b_2 scope) {
        db.b_2 $this$scope = scope;
        // A null scope is rejected here, before any entry is built or added.
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        CbpServiceDefinition cbpServiceDefinition = CbpServiceDefinition.INSTANCE;
        // Every entry is made the same way: null first, scope.d() second, and third the Kotlin
        // class it is registered under. Only that class, the singleton passed to n() and the
        // ta.d_2 value passed to o() differ from one entry to the next.
        ta.b_2 singleInstanceFactory = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(CbpApi.class));
        singleInstanceFactory.n(cbpServiceDefinition);
        // CbpApi and OptiSantisCategoriesWs get ta.d_2.Factory. The seventeen entries from
        // RemoteCbpCategoryDataSource to ProfessionalRepository get ta.d_2.Scoped, and the four
        // view models go back to Factory. Changing the value here affects only this entry.
        singleInstanceFactory.o(ta.d_2.Factory);
        // b() runs with the entry and a fresh ta.e_2(false, false) before the duplicate check, so
        // it has already run for an entry that then throws. Every entry gets the same two false
        // flags.
        $this$scope.b(singleInstanceFactory, new ta.e_2(false, false));
        // The check uses contains, so "already present" is decided by ta.b_2's equals, not by the
        // identity of this newly built object.
        if (!$this$scope.c().contains(singleInstanceFactory)) {
            // The entry is added only after passing the check. Everything below sits inside this
            // branch, so a throw at any entry skips all later ones.
            $this$scope.c().add(singleInstanceFactory);
            OptiSantisServiceDefinition optiSantisServiceDefinition = OptiSantisServiceDefinition.INSTANCE;
            ta.b_2 singleInstanceFactory2 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(OptiSantisCategoriesWs.class));
            singleInstanceFactory2.n(optiSantisServiceDefinition);
            singleInstanceFactory2.o(ta.d_2.Factory);
            $this$scope.b(singleInstanceFactory2, new ta.e_2(false, false));
            if (!$this$scope.c().contains(singleInstanceFactory2)) {
                $this$scope.c().add(singleInstanceFactory2);
                // The pairing is set by the class argument, not by the names.
                // CbpCategoriesWsDefinition goes with RemoteCbpCategoryDataSource.
                CbpCategoriesWsDefinition cbpCategoriesWsDefinition = CbpCategoriesWsDefinition.INSTANCE;
                ta.b_2 scopedInstanceDefinition = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(RemoteCbpCategoryDataSource.class));
                scopedInstanceDefinition.n(cbpCategoriesWsDefinition);
                scopedInstanceDefinition.o(ta.d_2.Scoped);
                $this$scope.b(scopedInstanceDefinition, new ta.e_2(false, false));
                if (!$this$scope.c().contains(scopedInstanceDefinition)) {
                    $this$scope.c().add(scopedInstanceDefinition);
                    // OptiSantisCategoriesWsDefinition goes with OptiSantisService.
                    // OptiSantisCategoriesWs itself was paired with OptiSantisServiceDefinition
                    // above, so the two names are crossed.
                    OptiSantisCategoriesWsDefinition optiSantisCategoriesWsDefinition = OptiSantisCategoriesWsDefinition.INSTANCE;
                    ta.b_2 scopedInstanceDefinition2 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(OptiSantisService.class));
                    scopedInstanceDefinition2.n(optiSantisCategoriesWsDefinition);
                    scopedInstanceDefinition2.o(ta.d_2.Scoped);
                    $this$scope.b(scopedInstanceDefinition2, new ta.e_2(false, false));
                    if (!$this$scope.c().contains(scopedInstanceDefinition2)) {
                        $this$scope.c().add(scopedInstanceDefinition2);
                        OptiSantisCategoriesRepositoryDefinition optiSantisCategoriesRepositoryDefinition = OptiSantisCategoriesRepositoryDefinition.INSTANCE;
                        ta.b_2 scopedInstanceDefinition3 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(OptiSantisCategoriesRepository.class));
                        scopedInstanceDefinition3.n(optiSantisCategoriesRepositoryDefinition);
                        scopedInstanceDefinition3.o(ta.d_2.Scoped);
                        $this$scope.b(scopedInstanceDefinition3, new ta.e_2(false, false));
                        if (!$this$scope.c().contains(scopedInstanceDefinition3)) {
                            $this$scope.c().add(scopedInstanceDefinition3);
                            CbpProfessionalSearchWsDefinition cbpProfessionalSearchWsDefinition = CbpProfessionalSearchWsDefinition.INSTANCE;
                            ta.b_2 scopedInstanceDefinition4 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(CBPProfessionalSearchWS.class));
                            scopedInstanceDefinition4.n(cbpProfessionalSearchWsDefinition);
                            scopedInstanceDefinition4.o(ta.d_2.Scoped);
                            $this$scope.b(scopedInstanceDefinition4, new ta.e_2(false, false));
                            if (!$this$scope.c().contains(scopedInstanceDefinition4)) {
                                $this$scope.c().add(scopedInstanceDefinition4);
                                // OptiSantisProfessionalNameWsDefinition goes with
                                // OptiSantisNameWs, and the next entry pairs the detail definition
                                // with OptiSantisDetailWs.
                                OptiSantisProfessionalNameWsDefinition optiSantisProfessionalNameWsDefinition = OptiSantisProfessionalNameWsDefinition.INSTANCE;
                                ta.b_2 scopedInstanceDefinition5 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(OptiSantisNameWs.class));
                                scopedInstanceDefinition5.n(optiSantisProfessionalNameWsDefinition);
                                scopedInstanceDefinition5.o(ta.d_2.Scoped);
                                $this$scope.b(scopedInstanceDefinition5, new ta.e_2(false, false));
                                if (!$this$scope.c().contains(scopedInstanceDefinition5)) {
                                    $this$scope.c().add(scopedInstanceDefinition5);
                                    OptiSantisProfessionalDetailWsDefinition optiSantisProfessionalDetailWsDefinition = OptiSantisProfessionalDetailWsDefinition.INSTANCE;
                                    ta.b_2 scopedInstanceDefinition6 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(OptiSantisDetailWs.class));
                                    scopedInstanceDefinition6.n(optiSantisProfessionalDetailWsDefinition);
                                    scopedInstanceDefinition6.o(ta.d_2.Scoped);
                                    $this$scope.b(scopedInstanceDefinition6, new ta.e_2(false, false));
                                    if (!$this$scope.c().contains(scopedInstanceDefinition6)) {
                                        $this$scope.c().add(scopedInstanceDefinition6);
                                        // EmptyServiceDefinition is paired with TopSearchSource.
                                        EmptyServiceDefinition emptyServiceDefinition = EmptyServiceDefinition.INSTANCE;
                                        ta.b_2 scopedInstanceDefinition7 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(TopSearchSource.class));
                                        scopedInstanceDefinition7.n(emptyServiceDefinition);
                                        scopedInstanceDefinition7.o(ta.d_2.Scoped);
                                        $this$scope.b(scopedInstanceDefinition7, new ta.e_2(false, false));
                                        if (!$this$scope.c().contains(scopedInstanceDefinition7)) {
                                            $this$scope.c().add(scopedInstanceDefinition7);
                                            // The three data sources follow:
                                            // ProfessionalDataSource, CbpDataSource and
                                            // ProfessionalDetailSource, each with its own matching
                                            // definition.
                                            ProfessionalDataSourceDefinition professionalDataSourceDefinition = ProfessionalDataSourceDefinition.INSTANCE;
                                            ta.b_2 scopedInstanceDefinition8 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(ProfessionalDataSource.class));
                                            scopedInstanceDefinition8.n(professionalDataSourceDefinition);
                                            scopedInstanceDefinition8.o(ta.d_2.Scoped);
                                            $this$scope.b(scopedInstanceDefinition8, new ta.e_2(false, false));
                                            if (!$this$scope.c().contains(scopedInstanceDefinition8)) {
                                                $this$scope.c().add(scopedInstanceDefinition8);
                                                CbpDataSourceDefinition cbpDataSourceDefinition = CbpDataSourceDefinition.INSTANCE;
                                                ta.b_2 scopedInstanceDefinition9 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(CbpDataSource.class));
                                                scopedInstanceDefinition9.n(cbpDataSourceDefinition);
                                                scopedInstanceDefinition9.o(ta.d_2.Scoped);
                                                $this$scope.b(scopedInstanceDefinition9, new ta.e_2(false, false));
                                                if (!$this$scope.c().contains(scopedInstanceDefinition9)) {
                                                    $this$scope.c().add(scopedInstanceDefinition9);
                                                    ProfessionalDetailSourceDefinition professionalDetailSourceDefinition = ProfessionalDetailSourceDefinition.INSTANCE;
                                                    ta.b_2 scopedInstanceDefinition10 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(ProfessionalDetailSource.class));
                                                    scopedInstanceDefinition10.n(professionalDetailSourceDefinition);
                                                    scopedInstanceDefinition10.o(ta.d_2.Scoped);
                                                    $this$scope.b(scopedInstanceDefinition10, new ta.e_2(false, false));
                                                    if (!$this$scope.c().contains(scopedInstanceDefinition10)) {
                                                        $this$scope.c().add(scopedInstanceDefinition10);
                                                        // The five fetchers from CategoryFetcher to
                                                        // ListFetcher each take a definition of the matching
                                                        // name. DetailFetcher, the sixth, does not.
                                                        CategoryFetcherDefinition categoryFetcherDefinition = CategoryFetcherDefinition.INSTANCE;
                                                        ta.b_2 scopedInstanceDefinition11 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(CategoryFetcher.class));
                                                        scopedInstanceDefinition11.n(categoryFetcherDefinition);
                                                        scopedInstanceDefinition11.o(ta.d_2.Scoped);
                                                        $this$scope.b(scopedInstanceDefinition11, new ta.e_2(false, false));
                                                        if (!$this$scope.c().contains(scopedInstanceDefinition11)) {
                                                            $this$scope.c().add(scopedInstanceDefinition11);
                                                            SearchFetcherDefinition searchFetcherDefinition = SearchFetcherDefinition.INSTANCE;
                                                            ta.b_2 scopedInstanceDefinition12 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(SearchFetcher.class));
                                                            scopedInstanceDefinition12.n(searchFetcherDefinition);
                                                            scopedInstanceDefinition12.o(ta.d_2.Scoped);
                                                            $this$scope.b(scopedInstanceDefinition12, new ta.e_2(false, false));
                                                            if (!$this$scope.c().contains(scopedInstanceDefinition12)) {
                                                                $this$scope.c().add(scopedInstanceDefinition12);
                                                                RelatedFetcherDefinition relatedFetcherDefinition = RelatedFetcherDefinition.INSTANCE;
                                                                ta.b_2 scopedInstanceDefinition13 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(RelatedFetcher.class));
                                                                scopedInstanceDefinition13.n(relatedFetcherDefinition);
                                                                scopedInstanceDefinition13.o(ta.d_2.Scoped);
                                                                $this$scope.b(scopedInstanceDefinition13, new ta.e_2(false, false));
                                                                if (!$this$scope.c().contains(scopedInstanceDefinition13)) {
                                                                    $this$scope.c().add(scopedInstanceDefinition13);
                                                                    FilteredFetcherDefinition filteredFetcherDefinition = FilteredFetcherDefinition.INSTANCE;
                                                                    ta.b_2 scopedInstanceDefinition14 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(FilteredFetcher.class));
                                                                    scopedInstanceDefinition14.n(filteredFetcherDefinition);
                                                                    scopedInstanceDefinition14.o(ta.d_2.Scoped);
                                                                    $this$scope.b(scopedInstanceDefinition14, new ta.e_2(false, false));
                                                                    if (!$this$scope.c().contains(scopedInstanceDefinition14)) {
                                                                        $this$scope.c().add(scopedInstanceDefinition14);
                                                                        ListFetcherDefinition listFetcherDefinition = ListFetcherDefinition.INSTANCE;
                                                                        ta.b_2 scopedInstanceDefinition15 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(ListFetcher.class));
                                                                        scopedInstanceDefinition15.n(listFetcherDefinition);
                                                                        scopedInstanceDefinition15.o(ta.d_2.Scoped);
                                                                        $this$scope.b(scopedInstanceDefinition15, new ta.e_2(false, false));
                                                                        if (!$this$scope.c().contains(scopedInstanceDefinition15)) {
                                                                            $this$scope.c().add(scopedInstanceDefinition15);
                                                                            // CbpRepositoryDefinition is paired with
                                                                            // DetailFetcher. The ProfessionalRepository entry
                                                                            // that follows takes EmptyRepositoryDefinition.
                                                                            CbpRepositoryDefinition cbpRepositoryDefinition = CbpRepositoryDefinition.INSTANCE;
                                                                            ta.b_2 scopedInstanceDefinition16 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(DetailFetcher.class));
                                                                            scopedInstanceDefinition16.n(cbpRepositoryDefinition);
                                                                            scopedInstanceDefinition16.o(ta.d_2.Scoped);
                                                                            $this$scope.b(scopedInstanceDefinition16, new ta.e_2(false, false));
                                                                            if (!$this$scope.c().contains(scopedInstanceDefinition16)) {
                                                                                $this$scope.c().add(scopedInstanceDefinition16);
                                                                                EmptyRepositoryDefinition emptyRepositoryDefinition = EmptyRepositoryDefinition.INSTANCE;
                                                                                ta.b_2 scopedInstanceDefinition17 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(ProfessionalRepository.class));
                                                                                scopedInstanceDefinition17.n(emptyRepositoryDefinition);
                                                                                scopedInstanceDefinition17.o(ta.d_2.Scoped);
                                                                                $this$scope.b(scopedInstanceDefinition17, new ta.e_2(false, false));
                                                                                if (!$this$scope.c().contains(scopedInstanceDefinition17)) {
                                                                                    $this$scope.c().add(scopedInstanceDefinition17);
                                                                                    // The view-model entries begin here. They use
                                                                                    // ta.d_2.Factory, and each also passes through
                                                                                    // pa.a_2.a.
                                                                                    SearchViewModelDefinition searchViewModelDefinition = SearchViewModelDefinition.INSTANCE;
                                                                                    ta.b_2 searchViewModelDefinition2 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(ProfessionalSearchViewModel.class));
                                                                                    searchViewModelDefinition2.n(searchViewModelDefinition);
                                                                                    searchViewModelDefinition2.o(ta.d_2.Factory);
                                                                                    $this$scope.b(searchViewModelDefinition2, new ta.e_2(false, false));
                                                                                    // pa.a_2.a is applied only to the four view-model
                                                                                    // entries. It runs after b() and before the contains
                                                                                    // check, so it has also run on an entry that then
                                                                                    // throws.
                                                                                    pa.a_2.a(searchViewModelDefinition2);
                                                                                    if (!$this$scope.c().contains(searchViewModelDefinition2)) {
                                                                                        $this$scope.c().add(searchViewModelDefinition2);
                                                                                        CbpViewModelDefinition cbpViewModelDefinition = CbpViewModelDefinition.INSTANCE;
                                                                                        ta.b_2 viewModelDefinition = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(TalveZoMapViewModel.class));
                                                                                        viewModelDefinition.n(cbpViewModelDefinition);
                                                                                        viewModelDefinition.o(ta.d_2.Factory);
                                                                                        $this$scope.b(viewModelDefinition, new ta.e_2(false, false));
                                                                                        pa.a_2.a(viewModelDefinition);
                                                                                        if (!$this$scope.c().contains(viewModelDefinition)) {
                                                                                            $this$scope.c().add(viewModelDefinition);
                                                                                            // ProfessionalDetailViewModel here and
                                                                                            // TalveZoDetailViewModel in the next
                                                                                            // entry are different classes from different
                                                                                            // packages, so both can be registered.
                                                                                            ProfessionalViewModelDefinition professionalViewModelDefinition = ProfessionalViewModelDefinition.INSTANCE;
                                                                                            ta.b_2 viewModelDefinition2 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(ProfessionalDetailViewModel.class));
                                                                                            viewModelDefinition2.n(professionalViewModelDefinition);
                                                                                            viewModelDefinition2.o(ta.d_2.Factory);
                                                                                            $this$scope.b(viewModelDefinition2, new ta.e_2(false, false));
                                                                                            pa.a_2.a(viewModelDefinition2);
                                                                                            if (!$this$scope.c().contains(viewModelDefinition2)) {
                                                                                                $this$scope.c().add(viewModelDefinition2);
                                                                                                // CategoriesViewModelDefinition is paired with
                                                                                                // TalveZoDetailViewModel.
                                                                                                CategoriesViewModelDefinition categoriesViewModelDefinition = CategoriesViewModelDefinition.INSTANCE;
                                                                                                ta.b_2 viewModelDefinition3 = new ta.b_2<>(null, $this$scope.d(), Reflection.getOrCreateKotlinClass(TalveZoDetailViewModel.class));
                                                                                                viewModelDefinition3.n(categoriesViewModelDefinition);
                                                                                                viewModelDefinition3.o(ta.d_2.Factory);
                                                                                                $this$scope.b(viewModelDefinition3, new ta.e_2(false, false));
                                                                                                pa.a_2.a(viewModelDefinition3);
                                                                                                if (!$this$scope.c().contains(viewModelDefinition3)) {
                                                                                                    $this$scope.c().add(viewModelDefinition3);
                                                                                                    // This is the only normal exit, reached after all
                                                                                                    // twenty-three entries were added.
                                                                                                    return;
                                                                                                }
                                                                                                // The throws unwind in reverse order. This one is
                                                                                                // for the last entry, and the final one at the
                                                                                                // bottom is for CbpApi. A new entry needs both a
                                                                                                // nested block and a throw at the matching depth.
                                                                                                throw new ua.b_2("Can't add definition " + viewModelDefinition3 + " for scope " + $this$scope.d() + " as it already exists");
                                                                                            }
                                                                                            throw new ua.b_2("Can't add definition " + viewModelDefinition2 + " for scope " + $this$scope.d() + " as it already exists");
                                                                                        }
                                                                                        throw new ua.b_2("Can't add definition " + viewModelDefinition + " for scope " + $this$scope.d() + " as it already exists");
                                                                                    }
                                                                                    throw new ua.b_2("Can't add definition " + searchViewModelDefinition2 + " for scope " + $this$scope.d() + " as it already exists");
                                                                                }
                                                                                throw new ua.b_2("Can't add definition " + scopedInstanceDefinition17 + " for scope " + $this$scope.d() + " as it already exists");
                                                                            }
                                                                            throw new ua.b_2("Can't add definition " + scopedInstanceDefinition16 + " for scope " + $this$scope.d() + " as it already exists");
                                                                        }
                                                                        throw new ua.b_2("Can't add definition " + scopedInstanceDefinition15 + " for scope " + $this$scope.d() + " as it already exists");
                                                                    }
                                                                    throw new ua.b_2("Can't add definition " + scopedInstanceDefinition14 + " for scope " + $this$scope.d() + " as it already exists");
                                                                }
                                                                throw new ua.b_2("Can't add definition " + scopedInstanceDefinition13 + " for scope " + $this$scope.d() + " as it already exists");
                                                            }
                                                            throw new ua.b_2("Can't add definition " + scopedInstanceDefinition12 + " for scope " + $this$scope.d() + " as it already exists");
                                                        }
                                                        throw new ua.b_2("Can't add definition " + scopedInstanceDefinition11 + " for scope " + $this$scope.d() + " as it already exists");
                                                    }
                                                    throw new ua.b_2("Can't add definition " + scopedInstanceDefinition10 + " for scope " + $this$scope.d() + " as it already exists");
                                                }
                                                throw new ua.b_2("Can't add definition " + scopedInstanceDefinition9 + " for scope " + $this$scope.d() + " as it already exists");
                                            }
                                            throw new ua.b_2("Can't add definition " + scopedInstanceDefinition8 + " for scope " + $this$scope.d() + " as it already exists");
                                        }
                                        throw new ua.b_2("Can't add definition " + scopedInstanceDefinition7 + " for scope " + $this$scope.d() + " as it already exists");
                                    }
                                    throw new ua.b_2("Can't add definition " + scopedInstanceDefinition6 + " for scope " + $this$scope.d() + " as it already exists");
                                }
                                throw new ua.b_2("Can't add definition " + scopedInstanceDefinition5 + " for scope " + $this$scope.d() + " as it already exists");
                            }
                            throw new ua.b_2("Can't add definition " + scopedInstanceDefinition4 + " for scope " + $this$scope.d() + " as it already exists");
                        }
                        throw new ua.b_2("Can't add definition " + scopedInstanceDefinition3 + " for scope " + $this$scope.d() + " as it already exists");
                    }
                    throw new ua.b_2("Can't add definition " + scopedInstanceDefinition2 + " for scope " + $this$scope.d() + " as it already exists");
                }
                throw new ua.b_2("Can't add definition " + scopedInstanceDefinition + " for scope " + $this$scope.d() + " as it already exists");
            }
            throw new ua.b_2("Can't add definition " + singleInstanceFactory2 + " for scope " + $this$scope.d() + " as it already exists");
        }
        // Thrown when the very first entry is already present. At that point this call has added
        // nothing to scope.c(), but b() has already run on that entry.
        throw new ua.b_2("Can't add definition " + singleInstanceFactory + " for scope " + $this$scope.d() + " as it already exists");
    }

    /**
     * The argument is cast to db.b_2, so any other type fails with ClassCastException before
     * registration. Null passes the cast and is rejected inside registerDefinitions.
     */
    @Override
    public Object invoke(Object obj) {
        registerDefinitions((db.b_2) obj);
        // Function1 needs an Object result, so Unit.INSTANCE is returned and carries no value.
        return Unit.INSTANCE;
    }
}
