/*
 * Resolves the EnvironmentConfig view model when invoked. The lifecycle owner, qualifier and
 * parameter supplier are fixed at construction and passed unchanged with the EnvironmentConfig
 * class to getViewModel.
 */
package fr.fenmeria.welmevio.activity.settings;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.environment.EnvironmentConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.LifecycleOwnerExtKt;

import org.koin.core.qualifier.Qualifier;

public final class DevSettingsActivity$EnvironmentViewModelFactory extends Lambda
        implements Function0 {

    final LifecycleOwner owner;

    final Qualifier qualifier;

    final Function0 parameters;

    public DevSettingsActivity$EnvironmentViewModelFactory(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Performs a lookup on every call. The activity wraps this factory in a Lazy, so the lookup
     * runs only at the first getEnvironmentManager call.
     */
    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier qualifier = this.qualifier;
        return LifecycleOwnerExtKt.getViewModel(
                lifecycleOwner,
                Reflection.getOrCreateKotlinClass(EnvironmentConfig.class),
                qualifier,
                this.parameters);
    }
}
