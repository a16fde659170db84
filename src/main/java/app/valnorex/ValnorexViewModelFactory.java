package app.valnorex;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import viewmodel.LifecycleOwnerExtKt;

/* Lazily resolves the ValnorexViewModel for the given owner. */
public final class ValnorexViewModelFactory extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ValnorexViewModelFactory(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Resolves ValnorexViewModel for owner, passing qualifier and parameters through
        // unchanged. ValnorexFragment passes null for both.
        return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(ValnorexViewModel.class), this.qualifier, this.parameters);
    }
}
