package app.di;

import f9.Function1;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import app.contact.ContactActionHandler;
import app.advice.AdviceViewModel;
import contracts.ContractsViewModel;
import app.sinister.UniverseViewModel;

import app.di2.BeanDefinition;
import app.di2.Kind;
import app.di2.Options;

import u8.Unit;

import xa.Module;

/**
 * Registers four classes as Factory definitions with no qualifier, so each one is looked up by its
 * class alone. Every lookup yields a new object.
 */
final class ViewModelModule extends Lambda implements Function1 {
    public static final ViewModelModule INSTANCE = new ViewModelModule();

    ViewModelModule() {
        super(1);
    }

    public final void invoke(Module module) {
        Intrinsics.f(module, "$this$module");
        MainViewModelDefinition contractsFactory = MainViewModelDefinition.INSTANCE;
        ta.c_2 definitions = ta.c_2.a;
        Kind kind = Kind.Factory;
        // The null qualifier means these definitions are not tied to the "session" scope.
        BeanDefinition contractsBean = new BeanDefinition(null, null, Reflection.a(ContractsViewModel.class));
        contractsBean.n(contractsFactory);
        contractsBean.o(kind);
        module.a(contractsBean, new Options(false, false, 1, null));
        // Each definition goes through the same sequence of add, then pa.a_2.a. Keep that pair
        // together when adding another entry.
        pa.a_2.a(contractsBean);
        SecondViewModelDefinition universeFactory = SecondViewModelDefinition.INSTANCE;
        BeanDefinition universeBean = new BeanDefinition(null, null, Reflection.a(UniverseViewModel.class));
        universeBean.n(universeFactory);
        universeBean.o(kind);
        module.a(universeBean, new Options(false, false, 1, null));
        pa.a_2.a(universeBean);
        ThirdViewModelDefinition adviceFactory = ThirdViewModelDefinition.INSTANCE;
        BeanDefinition adviceBean = new BeanDefinition(null, null, Reflection.a(AdviceViewModel.class));
        adviceBean.n(adviceFactory);
        adviceBean.o(kind);
        module.a(adviceBean, new Options(false, false, 1, null));
        pa.a_2.a(adviceBean);
        FourthViewModelDefinition contactFactory = FourthViewModelDefinition.INSTANCE;
        // ContactActionHandler is registered in exactly the same way as the three view models.
        BeanDefinition contactBean = new BeanDefinition(null, null, Reflection.a(ContactActionHandler.class));
        contactBean.n(contactFactory);
        contactBean.o(kind);
        module.a(contactBean, new Options(false, false, 1, null));
        pa.a_2.a(contactBean);
    }

    @Override // f9.Function1
    public Object invoke(Object p1) {
        invoke((Module) p1);
        return Unit.INSTANCE;
    }
}
