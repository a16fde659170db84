/*
 * Supplies the lazy factory behind ContactFormActivity's view model. When invoked, it asks Koin's
 * getViewModel for a ContactEmailBuilder tied to the stored lifecycle owner, passing the stored
 * qualifier and parameters.
 */
package fr.fenmeria.welmevio.activity.contactform;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import contact.ContactEmailBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ModelLazyInit extends Lambda implements Function0 {
    final LifecycleOwner $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public ModelLazyInit(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.$owner;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // ContactFormActivity passes null for both qualifier and parameters, so Koin resolves the
        // unqualified definition with no extra parameters.
        return viewmodel.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(ContactEmailBuilder.class), qualifier, parameters);
    }
}
