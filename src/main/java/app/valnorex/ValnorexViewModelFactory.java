package app.valnorex;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p_2;

import f9.a_2;
import g9.j_2;
import g9.q_2;
import viewmodel.b_2;

/* Lazily resolves the ValnorexViewModel for the given owner. */
public final class ValnorexViewModelFactory extends j_2 implements a_2 {
    final p_2 owner;
    final za.a_2 qualifier;
    final a_2 parameters;

    public ValnorexViewModelFactory(p_2 owner, za.a_2 qualifier, a_2 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel b() {
        // Resolves ValnorexViewModel for owner, passing qualifier and parameters through
        // unchanged. ValnorexFragment passes null for both.
        return b_2.b(this.owner, q_2.a(ValnorexViewModel.class), this.qualifier, this.parameters);
    }
}
