/*
 * Lazy initializer used by SsoEsesameFragment. Its invoke asks Koin's getViewModel for a
 * PostTokenViewModel tied to the given lifecycle owner. The optional qualifier and parameter
 * supplier are passed along, and the fragment supplies null for both.
 */
package sso.webview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the fragment's PostTokenViewModel on first access.
 */
public final class ViewModelSupplier extends Lambda implements Function0 { 
  final LifecycleOwner owner;

  final org.koin.core.qualifier.Qualifier qualifier;

  final Function0 parameters;

  public ViewModelSupplier(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
    // Arity zero matches Function0, since invoke takes no arguments.
    super(0);
    this.owner = owner;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  @Override
  public final ViewModel invoke() {
    return viewmodel.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(PostTokenViewModel.class), qualifier, parameters);
  }
}
