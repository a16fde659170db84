/*
 * Koin calls invoke with the session ScopeDSL. registerDefinitions then appends eleven
 * BeanDefinitions to that scope's definition list through add, one per class, and tags the last
 * three as view models. Kind.Single gives one instance per scope, and Kind.Factory a new one on
 * each lookup. No Parcours*Definition function runs here; each runs only when its class is
 * requested.
 */
package app.di;

import app.coach.mapper.ParcoursDataSource;
import app.coach.mapper.SeanceDataSource;
import app.coach.mapper.SummaryDataSource;
import app.procedure.repository.ProcedureRepository;
import dradevan.DradeVanViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.error.DefinitionOverrideException;
import org.koin.dsl.ScopeDSL;
import parcours.ParcoursApi;
import parcours2.ParcoursViewModel;
import remote.ItemSource;
import remote.KeySource;
import remote.ProfessionalSource;
import seance.SeanceViewModel;

/**
 * Registers the definitions of the health-coach programmes in the "session" scope, on the pattern
 * of SessionDefinitions: the Retrofit service (factory), the three web-service sources, the
 * repository and the three sources over it (one instance per scope), then the three view models
 * (factories). A definition that is already present throws.
 */
final class ParcoursDefinitions extends Lambda implements Function1 {
    /**
     * ParcoursModule passes this instance as its scope block.
     */
    public static final ParcoursDefinitions INSTANCE = new ParcoursDefinitions();

    ParcoursDefinitions() {
        super(1);
    }

    public final void registerDefinitions(ScopeDSL scope) throws DefinitionOverrideException {
        ScopeDSL $this$scope = scope;
        Intrinsics.checkNotNullParameter($this$scope, "$this$scope");
        // A factory, so each lookup of ParcoursApi builds a new object.
        add($this$scope, Reflection.getOrCreateKotlinClass(ParcoursApi.class), ParcoursServiceDefinition.INSTANCE, Kind.Factory, false);
        add($this$scope, Reflection.getOrCreateKotlinClass(SeanceDataSource.class), ParcoursSeanceWsDefinition.INSTANCE, Kind.Single, false);
        add($this$scope, Reflection.getOrCreateKotlinClass(SummaryDataSource.class), ParcoursSummaryWsDefinition.INSTANCE, Kind.Single, false);
        add($this$scope, Reflection.getOrCreateKotlinClass(ParcoursDataSource.class), ParcoursWsDefinition.INSTANCE, Kind.Single, false);
        add($this$scope, Reflection.getOrCreateKotlinClass(ProcedureRepository.class), ParcoursRepositoryDefinition.INSTANCE, Kind.Single, false);
        add($this$scope, Reflection.getOrCreateKotlinClass(ProfessionalSource.class), ParcoursLocalDefinition.INSTANCE, Kind.Single, false);
        add($this$scope, Reflection.getOrCreateKotlinClass(ItemSource.class), ParcoursStoreDefinition.INSTANCE, Kind.Single, false);
        add($this$scope, Reflection.getOrCreateKotlinClass(KeySource.class), ParcoursSyncDefinition.INSTANCE, Kind.Single, false);
        // The view models are factories, so each lookup gets a fresh instance rather than one kept
        // for the scope.
        add($this$scope, Reflection.getOrCreateKotlinClass(ParcoursViewModel.class), ParcoursDetailViewModelDefinition.INSTANCE, Kind.Factory, true);
        add($this$scope, Reflection.getOrCreateKotlinClass(SeanceViewModel.class), ParcoursSummaryViewModelDefinition.INSTANCE, Kind.Factory, true);
        add($this$scope, Reflection.getOrCreateKotlinClass(DradeVanViewModel.class), ParcoursViewModelDefinition.INSTANCE, Kind.Factory, true);
    }

    private static void add(ScopeDSL scope, KClass<?> clazz, Function2 definition, Kind kind, boolean isViewModel) throws DefinitionOverrideException {
        // Each definition carries the scope's qualifier, no name qualifier and no secondary types,
        // so it is found by its exact primary class within this scope.
        BeanDefinition beanDefinition = new BeanDefinition<>(scope.getScopeQualifier(), clazz, null, definition, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        if (isViewModel) {
            // Marks the definition as a view model, as Koin's viewModel DSL does.
            ModuleExtKt.setIsViewModel(beanDefinition);
        }
        // The duplicate check uses BeanDefinition equality. A duplicate stops registerDefinitions
        // with an exception, and the definitions already appended stay in the list.
        if (scope.getDefinitions().contains(beanDefinition)) {
            throw new DefinitionOverrideException("Can't add definition " + beanDefinition + " for scope " + scope.getScopeQualifier() + " as it already exists");
        }
        scope.getDefinitions().add(beanDefinition);
    }

    @Override
    public Object invoke(Object obj) {
        try {
            registerDefinitions((ScopeDSL) obj);
        } catch (DefinitionOverrideException e) {
            // Function1.invoke cannot declare the checked DefinitionOverrideException, so the
            // exception goes through SessionScopeModule.rethrowUnchecked; throwing its result ends
            // the branch for the compiler.
            throw SessionScopeModule.rethrowUnchecked(e);
        }
        return Unit.INSTANCE;
    }

}
