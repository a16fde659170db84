package app.sinister.api;

import fr.fenmeria.welmevio.model.generated.timeline.DallalioDto;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface DallalioApi {
    /**
     * The name given with dallalioId matches the {identifiant_dallalio} placeholder in the path.
     * Renaming one means renaming both.
     */
    @GET("api/etat-avancement-dallalio/sinistres/{identifiant_dallalio}")
    Object getDallalio(
            @Header("authorization") String authorization,
            @Header("correlationid") String correlationId,
            @Path("identifiant_dallalio") String dallalioId,
            Continuation<? super DallalioDto> continuation
    );
}
