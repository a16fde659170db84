/*
 * Forwards a seance id to ParcoursApi.getParcoursSeance through the api passed in at construction,
 * which must not be null.
 */
package app.coach.mapper;

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response.RemoteParcoursSeanceResponse;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import parcours.ParcoursApi;

public final class SeanceDataSource {
    private final ParcoursApi api;

    public SeanceDataSource(ParcoursApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.api = service;
    }

    /**
     * The Continuation parameter makes this a suspend call, so the Object returned is either the
     * response or the suspension marker.
     */
    public final Object loadSeance(int idSeance, Continuation<? super RemoteParcoursSeanceResponse> continuation) {
        return this.api.getParcoursSeance(idSeance, continuation);
    }
}
