/*
 * Wraps the ParcoursApi from the calling scope in a SeanceDataSource, one of the three sources
 * that ParcoursRepositoryDefinition assembles. The ParcoursApi comes from
 * ParcoursServiceDefinition, which needs the Retrofit that SessionScopeModule defines in the
 * session scope.
 */
package app.di;

import android.util.Log;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.coach.mapper.SeanceDataSource;
import parcours.ParcoursApi;
import org.koin.core.parameter.DefinitionParameters;

final class ParcoursSeanceWsDefinition extends Lambda<SeanceDataSource> implements Function2<Scope, DefinitionParameters, SeanceDataSource> {
    public static final ParcoursSeanceWsDefinition INSTANCE = new ParcoursSeanceWsDefinition();

    ParcoursSeanceWsDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SeanceDataSource invoke(Scope scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Debug log written every time this definition runs.
        Log.d("acme-di", "single ParcoursSeanceWS");
        return new SeanceDataSource((ParcoursApi) scoped.get(Reflection.getOrCreateKotlinClass(ParcoursApi.class), null, null));
    }
}
