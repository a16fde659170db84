/*
 * Fills the view-model module in KoinModules with fifteen definitions, all on the root scope. Four
 * are built by the named definition functions in this package and three by the shared singletons
 * EmptyViewModelFactory, SimpleViewModelFactory and PlainObjectViewModelFactory. The remaining
 * eight come from a loop that gives each class its own NoArgViewModelFactory. Each definition is
 * added to the module's set and then flagged through setIsViewModel.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.contact.ContactActionHandler;
import app.advice.AdviceViewModel;
import app.dalbevia.DeclaViewModel;
import app.valnorex.ValnorexViewModel;
import app.environment.EnvironmentConfig;
import contracts.ContractsViewModel;
import app.sinister.UniverseViewModel;
import contact.ContactEmailBuilder;
import fenrevan.FenreVanHomeViewModel;
import periodfilter.MonitoringViewModel;
import procedure2.ProcedureStepViewModel;
import sso.esesame.viewmodel.SsoEsesameViewModel;
import reimbursement.EstimateurViewModel;
import sso.webview.PostTokenViewModel;
import androidx.lifecycle.ViewModel;
import java.util.Arrays;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.Definitions;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.Properties;
import org.koin.core.module.ModuleKt;

/**
 * Registers each class below as a Factory definition with no qualifier, so each one is looked up by its
 * class alone. Every lookup yields a new object.
 */
final class ViewModelModule extends Lambda implements Function1 {
    public static final ViewModelModule INSTANCE = new ViewModelModule();

    ViewModelModule() {
        super(1);
    }

    public final void invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        MainViewModelDefinition contractsFactory = MainViewModelDefinition.INSTANCE;
        Definitions definitions = Definitions.INSTANCE;
        // One Kind.Factory value is reused for every definition built in this method.
        Kind kind = Kind.Factory;
        // module.getRootScope() supplies the root scope qualifier, so these definitions resolve
        // without opening any scope, unlike the session definitions.
        BeanDefinition contractsBean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ContractsViewModel.class), null, contractsFactory, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        // addDefinition puts the bean into the module's set. If an equal bean is already there and
        // override is off, it raises DefinitionOverrideException.
        ModuleKt.addDefinition(module.getDefinitions(), contractsBean);
        // Each definition goes through the same sequence of add, then setIsViewModel. Keep that pair
        // together when adding another entry.
        ModuleExtKt.setIsViewModel(contractsBean);
        SecondViewModelDefinition universeFactory = SecondViewModelDefinition.INSTANCE;
        BeanDefinition universeBean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(UniverseViewModel.class), null, universeFactory, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), universeBean);
        ModuleExtKt.setIsViewModel(universeBean);
        ThirdViewModelDefinition adviceFactory = ThirdViewModelDefinition.INSTANCE;
        BeanDefinition adviceBean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AdviceViewModel.class), null, adviceFactory, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), adviceBean);
        ModuleExtKt.setIsViewModel(adviceBean);
        FourthViewModelDefinition contactFactory = FourthViewModelDefinition.INSTANCE;
        BeanDefinition contactBean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ContactActionHandler.class), null, contactFactory, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), contactBean);
        ModuleExtKt.setIsViewModel(contactBean);
        // This definition and the two after it use shared factory singletons rather than a
        // definition class per type.
        BeanDefinition procedureStepBean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ProcedureStepViewModel.class), null, EmptyViewModelFactory.INSTANCE, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), procedureStepBean);
        ModuleExtKt.setIsViewModel(procedureStepBean);
        BeanDefinition fenreVanHomeBean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(FenreVanHomeViewModel.class), null, SimpleViewModelFactory.INSTANCE, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), fenreVanHomeBean);
        ModuleExtKt.setIsViewModel(fenreVanHomeBean);
        BeanDefinition monitoringBean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(MonitoringViewModel.class), null, PlainObjectViewModelFactory.INSTANCE, kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), monitoringBean);
        ModuleExtKt.setIsViewModel(monitoringBean);
        // Each listed class must extend ViewModel, as the list's element type requires. The two
        // DeclaViewModel entries come from different packages, so they are distinct keys and do
        // not collide in the definition set.
        for (Class<? extends ViewModel> type : Arrays.asList(SsoEsesameViewModel.class, EnvironmentConfig.class, EstimateurViewModel.class,
                PostTokenViewModel.class, ValnorexViewModel.class, DeclaViewModel.class, universes.DeclaViewModel.class, ContactEmailBuilder.class)) {
            // A new NoArgViewModelFactory is made for each class and bound to it. The key is the
            // Kotlin class that Reflection returns for that type.
            BeanDefinition bean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(type), null, new NoArgViewModelFactory<>(type), kind, CollectionsKt.emptyList(), new Options(false, false, false), new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), bean);
            ModuleExtKt.setIsViewModel(bean);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // Erased Function1 bridge: casts its argument to Module and returns Unit.
        invoke((Module) p1);
        return Unit.INSTANCE;
    }
}
