package app.di;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;

import app.contact.ContactActionHandler;

/**
 * Builds a new ContactActionHandler with no dependencies. Both parameters are only null-checked.
 */
final class FourthViewModelDefinition extends Lambda<ContactActionHandler> implements Function2<Scope, ya.a_2, ContactActionHandler> {
    public static final FourthViewModelDefinition INSTANCE = new FourthViewModelDefinition();

    FourthViewModelDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final ContactActionHandler invoke(Scope viewModel, ya.a_2 it) {
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new ContactActionHandler();
    }
}
