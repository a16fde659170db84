/*
 * Declares three Retrofit GET endpoints: a parcours summary selected by the type query parameter,
 * and a parcours or a seance selected by an id placed in the URL path.
 */
package parcours;

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response.RemoteParcoursResponse;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response.RemoteParcoursSeanceResponse;
import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response.RemoteParcoursSummaryResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface ParcoursApi {

    /**
     * The Continuation parameter makes each method a Kotlin suspend function, hence the Object
     * return type.
     */
    @GET("api/st/optisantis/parcours/parcours/summary")
    Object getParcoursSummary(@Query("type") int type, Continuation<? super RemoteParcoursSummaryResponse> continuation);

    @GET("api/st/optisantis/parcours/parcours/{parcours_id}")
    Object getParcours(@Path("parcours_id") int parcoursId, Continuation<? super RemoteParcoursResponse> continuation);

    @GET("api/st/optisantis/parcours/seances/{idSeance}")
    Object getParcoursSeance(@Path("idSeance") int seanceId, Continuation<? super RemoteParcoursSeanceResponse> continuation);
}
