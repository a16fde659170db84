/*
 * Supplies the fragment's AdviceViewModel as a zero-argument Kotlin function. Each invoke asks the
 * getViewModel extension for AdviceViewModel's Kotlin class, scoped to storeOwner with the stored
 * qualifier and parameters. The fragment passes null for both.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.advice;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import app.advice.AdviceViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.LifecycleOwnerExtKt;

public final class ViewModelSupplier extends Lambda implements Function0 {
    final LifecycleOwner storeOwner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ViewModelSupplier(LifecycleOwner storeOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.storeOwner = storeOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        return LifecycleOwnerExtKt.getViewModel(storeOwner, Reflection.getOrCreateKotlinClass(AdviceViewModel.class), qualifier, parameters);
    }
}
