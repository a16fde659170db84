/*
 * Fetches a parcours summary by forwarding its id to ParcoursApi.getParcoursSummary on the api
 * given to the constructor.
 */
package app.coach.mapper;

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response.RemoteParcoursSummaryResponse;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import parcours.ParcoursApi;

public final class SummaryDataSource {
    private final ParcoursApi api;

    public SummaryDataSource(ParcoursApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.api = service;
    }

    /**
     * As a suspend call it returns the response directly, or the suspension marker with the
     * continuation resumed once the response is ready.
     */
    public final Object loadSummary(int idParcours, Continuation<? super RemoteParcoursSummaryResponse> continuation) {
        return this.api.getParcoursSummary(idParcours, continuation);
    }
}
