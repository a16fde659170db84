/*
 * Wraps the ParcoursApi from the calling scope in a ParcoursDataSource, the third constructor
 * argument that ParcoursRepositoryDefinition passes to ParcoursRepository. The seance and summary
 * definitions follow the same shape.
 */
package app.di;

import app.coach.mapper.ParcoursDataSource;

import android.util.Log;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import parcours.ParcoursApi;
import org.koin.core.parameter.DefinitionParameters;

final class ParcoursWsDefinition extends Lambda<ParcoursDataSource> implements Function2<Scope, DefinitionParameters, ParcoursDataSource> {
    public static final ParcoursWsDefinition INSTANCE = new ParcoursWsDefinition();

    ParcoursWsDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ParcoursDataSource invoke(Scope scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Debug log on each call, so repeated builds show up in the log.
        Log.d("acme-di", "single ParcoursWS");
        return new ParcoursDataSource((ParcoursApi) scoped.get(Reflection.getOrCreateKotlinClass(ParcoursApi.class), null, null));
    }
}
