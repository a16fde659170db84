/*
 * Builds a RemoteCbpCategoryDataSource from the CbpApi found in the Koin scope and logs a debug
 * line on each build. In this document, CbpServiceDefinition is one definition that produces a
 * CbpApi through Retrofit.
 */
package app.di;

import android.util.Log;

import app.cbp.remote.RemoteCbpCategoryDataSource;
import cbp.api.CbpApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class CbpCategoriesWsDefinition extends Lambda<RemoteCbpCategoryDataSource> implements Function2<Scope, DefinitionParameters, RemoteCbpCategoryDataSource> {
    final public static CbpCategoriesWsDefinition INSTANCE;

    CbpCategoriesWsDefinition() {
        super(2);
    }

    @Override
    public final RemoteCbpCategoryDataSource invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Debug trace under the shared example-di tag, written every time invoke runs, so the log
        // shows how often this object is actually built.
        Log.d("example-di", "single CBPCategoriesWS");

        return new RemoteCbpCategoryDataSource((CbpApi) $this$scoped.get(Reflection.getOrCreateKotlinClass(CbpApi.class), null, null));
    }

    static {
        CbpCategoriesWsDefinition instance = new CbpCategoriesWsDefinition();
        INSTANCE = instance;
    }
}
