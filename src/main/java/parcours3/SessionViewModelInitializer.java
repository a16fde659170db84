package parcours3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import dradevan.DradeVanViewModel;


// Creates the DradeVanViewModel from the "session" scope.
public final class SessionViewModelInitializer extends Lambda implements Function0 {
    final org.koin.core.scope.Scope scope;
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public SessionViewModelInitializer(org.koin.core.scope.Scope scope, LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Built from the stored scope and owner for DradeVanViewModel; qualifier and
        // parameters are passed as given, both null from DradeVanFragment.
        return org.koin.androidx.viewmodel.scope.ScopeExtKt.getViewModel(this.scope, this.qualifier, null, () -> org.koin.androidx.viewmodel.ViewModelOwner.Companion.fromAny(this.owner), Reflection.getOrCreateKotlinClass(DradeVanViewModel.class), this.parameters);
    }
}
