package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.advice;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p_2;

import app.advice.AdviceViewModel;

import f9.a_2;

import app.support.j_2;
import app.support.q_2;

import viewmodel.b_2;

/**
 * Supplies the AdviceViewModel for the given store owner. The qualifier and parameters are passed
 * through as given, which may be null.
 */
public final class ViewModelSupplier extends j_2 implements a_2 {
    final p_2 storeOwner;
    final za.a_2 qualifier;
    final a_2 parameters;

    public ViewModelSupplier(p_2 storeOwner, za.a_2 qualifier, a_2 parameters) {
        super(0);
        this.storeOwner = storeOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel b() {
        return b_2.b(storeOwner, q_2.a(AdviceViewModel.class), qualifier, parameters);
    }
}
