package parcours3;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.p_2;

import f9.a_2;

import g9.j_2;
import g9.q_2;

import dradevan.DradeVanViewModel;

import viewmodel.c_2;

// Creates the DradeVanViewModel from the "session" scope.
public final class SessionViewModelInitializer extends j_2 implements a_2 {
    final bb.a_2 scope;
    final p_2 owner;
    final za.a_2 qualifier;
    final a_2 parameters;

    public SessionViewModelInitializer(bb.a_2 scope, p_2 owner, za.a_2 qualifier, a_2 parameters) {
        super(0);
        this.scope = scope;
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final d0_2 b() {
        // Built from the stored scope and owner for DradeVanViewModel; qualifier and
        // parameters are passed as given, both null from DradeVanFragment.
        return c_2.a(this.scope, this.owner, q_2.a(DradeVanViewModel.class), this.qualifier, this.parameters);
    }
}
