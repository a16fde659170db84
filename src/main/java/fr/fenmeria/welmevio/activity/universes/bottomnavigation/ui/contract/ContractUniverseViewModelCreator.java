/*
 * Builds the ContractsViewModel on demand: the fragment wraps this function in a kotlin Lazy, and
 * invoke asks Koin for the view model scoped to the given lifecycle owner.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.contract;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import contracts.ContractsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContractUniverseViewModelCreator extends Lambda implements Function0 {
    final  LifecycleOwner owner;

    final  org.koin.core.qualifier.Qualifier qualifier;

    final  Function0 parameters;

    public ContractUniverseViewModelCreator(LifecycleOwner uVar, org.koin.core.qualifier.Qualifier qualifier2, Function0 aVar) {
        super(0);
        this.owner = uVar;
        this.qualifier = qualifier2;
        this.parameters = aVar;
    }

    @Override
    public final ViewModel invoke() {
        return viewmodel.LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(ContractsViewModel.class), this.qualifier, this.parameters);
    }
}
