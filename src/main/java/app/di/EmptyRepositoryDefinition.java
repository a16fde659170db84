/*
 * Provides a ProfessionalRepository by constructing ProfessionalRepositoryImpl with no arguments.
 * Nothing is fetched from the Koin scope, so it depends on no other definition.
 * CbpViewModelDefinition and ProfessionalViewModelDefinition both resolve this type.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import professional.data.ProfessionalRepository;
import professional.data.ProfessionalRepositoryImpl;
import org.koin.core.parameter.DefinitionParameters;

final class EmptyRepositoryDefinition extends Lambda<ProfessionalRepository> implements Function2<Scope, DefinitionParameters, ProfessionalRepository> {
    final public static EmptyRepositoryDefinition INSTANCE;

    EmptyRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ProfessionalRepository invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each invoke returns a new ProfessionalRepositoryImpl; whether callers share one depends
        // on how Koin registers this definition.
        return (ProfessionalRepository)(new ProfessionalRepositoryImpl());
    }

    static {
        EmptyRepositoryDefinition instance = new EmptyRepositoryDefinition();
        INSTANCE = instance;
    }
}
