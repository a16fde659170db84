package app.coach;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import parcours2.ParcoursViewModel;

/**
 * Given to LazyKt.lazy, so the ParcoursViewModel lookup runs once, on first access. CoachFragment
 * passes a null qualifier and a null state.
 */
public final class CoachFragmentViewModelProvider extends Lambda implements Function0 {
    final bb.a_2 scope;
    final p_2 owner;
    final za.a_2 qualifier;
    final Function0 state;

    public CoachFragmentViewModelProvider(bb.a_2 scope, p_2 owner, za.a_2 qualifier, Function0 state) {
        super(0);
        this.scope = scope;
        this.owner = owner;
        this.qualifier = qualifier;
        this.state = state;
    }

    @Override
    public final ViewModel invoke() {
        bb.a_2 scope = this.scope;
        p_2 owner = this.owner;
        za.a_2 qualifier = this.qualifier;
        Function0 state = this.state;
        return qa.c_2.a(scope, owner, Reflection.getOrCreateKotlinClass(ParcoursViewModel.class), qualifier, state);
    }
}
