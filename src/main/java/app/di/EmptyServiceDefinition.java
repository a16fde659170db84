/*
 * Supplies a TopSearchSource built with its no-argument constructor; it takes nothing from the
 * Koin scope and needs no other definition.
 */
package app.di;

import app.search.top.TopSearchSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class EmptyServiceDefinition extends Lambda<TopSearchSource> implements Function2<Scope, DefinitionParameters, TopSearchSource> {
    final public static EmptyServiceDefinition INSTANCE;

    EmptyServiceDefinition() {
        super(2);
    }

    @Override
    public final TopSearchSource invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return (TopSearchSource)(new TopSearchSource());
    }

    static {
        // The static block creates the one shared instance exposed through INSTANCE when the class
        // is first initialized.
        EmptyServiceDefinition instance = new EmptyServiceDefinition();
        INSTANCE = instance;
    }
}
