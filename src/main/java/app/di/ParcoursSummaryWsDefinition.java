/*
 * Wraps the calling scope's ParcoursApi in a SummaryDataSource, the second of the three sources
 * that ParcoursRepositoryDefinition passes to ParcoursRepository. It differs from the seance and
 * parcours variants only in the type it builds and its log message.
 */
package app.di;

import android.util.Log;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.coach.mapper.SummaryDataSource;
import parcours.ParcoursApi;
import org.koin.core.parameter.DefinitionParameters;

final class ParcoursSummaryWsDefinition extends Lambda<SummaryDataSource> implements Function2<Scope, DefinitionParameters, SummaryDataSource> {
    public static final ParcoursSummaryWsDefinition INSTANCE = new ParcoursSummaryWsDefinition();

    ParcoursSummaryWsDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SummaryDataSource invoke(Scope scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Debug log written on every invocation.
        Log.d("acme-di", "single ParcoursSummaryWS");
        return new SummaryDataSource((ParcoursApi) scoped.get(Reflection.getOrCreateKotlinClass(ParcoursApi.class), null, null));
    }
}
