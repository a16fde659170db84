/*
 * Creates SsoEsesameViewModel on demand. The activity wraps this zero-argument function in a Lazy,
 * and invoke asks Koin for the view model tied to the given lifecycle owner, passing the optional
 * qualifier and parameter supplier through.
 */
package fr.fenmeria.welmevio.esesame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.LifecycleOwnerExtKt;

import sso.esesame.viewmodel.SsoEsesameViewModel;

import org.koin.core.qualifier.Qualifier;

public final class SsoEsesameViewModelProvider extends Lambda implements Function0 {
    final Qualifier qualifier;
    final Function0 parameters;
    final LifecycleOwner owner;

    public SsoEsesameViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final ViewModel invoke() {
        // SsoEsesameActivity passes null for both the qualifier and the parameters, and its Lazy
        // calls this once.
        return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(SsoEsesameViewModel.class), this.qualifier, this.parameters);
    }
}
