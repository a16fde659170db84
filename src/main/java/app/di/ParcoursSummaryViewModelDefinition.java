package app.di;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import seance.SeanceViewModel;

import remote.ItemSource;

/**
 * Builds SeanceViewModel around an ItemSource from the calling scope. That is the ItemLocalSource
 * made by ParcoursStoreDefinition.
 */
final class ParcoursSummaryViewModelDefinition extends Lambda<SeanceViewModel> implements Function2<app.di2.Scope, ya.a_2, SeanceViewModel> {
    public static final ParcoursSummaryViewModelDefinition INSTANCE = new ParcoursSummaryViewModelDefinition();

    ParcoursSummaryViewModelDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final SeanceViewModel invoke(app.di2.Scope viewModel, ya.a_2 it) {
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new SeanceViewModel((ItemSource) viewModel.f(Reflection.a(ItemSource.class), null, null));
    }
}
