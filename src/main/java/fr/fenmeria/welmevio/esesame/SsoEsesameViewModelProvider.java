package fr.fenmeria.welmevio.esesame;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.p_2;

import f9.Function0;

import g9.Lambda;
import g9.Reflection;

import viewmodel.b_2;

import sso.esesame.viewmodel.SsoEsesameViewModel;

import za.a_2;

public final class SsoEsesameViewModelProvider extends Lambda implements Function0 {
    final a_2 qualifier;
    final Function0 parameters;
    final p_2 owner;

    public SsoEsesameViewModelProvider(p_2 owner, a_2 qualifier, Function0 function0) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final d0_2 b() {
        return b_2.b(this.owner, Reflection.a(SsoEsesameViewModel.class), this.qualifier, this.parameters);
    }
}
