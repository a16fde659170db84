/*
 * Supplies the value for DalbeviaFragment's lazy view model: invoke asks
 * LifecycleOwnerExtKt.getViewModel for a DeclaViewModel scoped to the stored owner, passing the
 * qualifier and parameter supplier unchanged.
 */
package app.dalbevia;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import viewmodel.LifecycleOwnerExtKt;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {
           final Qualifier qualifier;
           final Function0 parameters;

           final LifecycleOwner owner;
         public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
             super(0);
             this.owner = owner;
             this.qualifier = qualifier;
             this.parameters = parameters;
         }

         @Override
         public final ViewModel invoke() {
             // DalbeviaFragment passes null for both the qualifier and the parameters.
             return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(DeclaViewModel.class), this.qualifier, this.parameters);
         }
     }
