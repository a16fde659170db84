package app.di;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a new view model of a class with a public no-argument constructor on every call, for the
 * view models whose screens take nothing from Koin.
 */
final class NoArgViewModelFactory<T extends ViewModel> extends Lambda<T> implements Function2<Scope, DefinitionParameters, T> {

    private final Class<T> type;

    NoArgViewModelFactory(Class<T> type) {
        super(2);
        this.type = type;
    }

    @Override
    public T invoke(Scope scope, DefinitionParameters parameters) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
