/*
 * Supplies the lazy ParcoursViewModel for CoachFragment. invoke asks the given Koin scope for a
 * ParcoursViewModel, with an owner built from the lifecycle owner that was passed in and with the
 * optional qualifier and state. It runs only when the Lazy it backs is first read.
 */
package app.coach;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import parcours2.ParcoursViewModel;

public final class CoachFragmentViewModelProvider extends Lambda implements Function0 {
    final org.koin.core.scope.Scope scope;
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 state;

    public CoachFragmentViewModelProvider(org.koin.core.scope.Scope scope, LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 state) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.scope = scope;
        this.owner = owner;
        this.qualifier = qualifier;
        this.state = state;
    }

    @Override
    public final ViewModel invoke() {
        org.koin.core.scope.Scope scope = this.scope;
        LifecycleOwner owner = this.owner;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 state = this.state;
        return org.koin.androidx.viewmodel.scope.ScopeExtKt.getViewModel(scope, qualifier, null, () -> org.koin.androidx.viewmodel.ViewModelOwner.Companion.fromAny(owner), Reflection.getOrCreateKotlinClass(ParcoursViewModel.class), state);
    }
}
