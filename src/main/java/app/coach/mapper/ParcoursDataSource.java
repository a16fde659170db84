/*
 * Forwards a parcours id straight to ParcoursApi.getParcours, using the api given at construction.
 */
package app.coach.mapper;

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response.RemoteParcoursResponse;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import parcours.ParcoursApi;

public final class ParcoursDataSource {
    private final ParcoursApi api;

    public ParcoursDataSource(ParcoursApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.api = service;
    }

    /**
     * Called from Kotlin as a suspend function, it returns either the response or the coroutine
     * suspension marker while the call is pending.
     */
    public final Object loadParcours(int idParcours, Continuation<? super RemoteParcoursResponse> continuation) {
        return this.api.getParcours(idParcours, continuation);
    }
}
