/*
 * Supplies the factory that ViewModelModule registers for ContactActionHandler. The shared,
 * stateless INSTANCE ignores the definition parameters and builds a new ContactActionHandler with
 * no dependencies each time Koin runs it.
 */
package app.di;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.contact.ContactActionHandler;
import org.koin.core.parameter.DefinitionParameters;

final class FourthViewModelDefinition extends Lambda<ContactActionHandler> implements Function2<Scope, DefinitionParameters, ContactActionHandler> {
    public static final FourthViewModelDefinition INSTANCE = new FourthViewModelDefinition();

    FourthViewModelDefinition() {
        // The arity of 2 matches Function2: the resolving scope and the definition parameters.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ContactActionHandler invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ContactActionHandler();
    }
}
