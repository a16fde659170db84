package app.sinister.api;

import fr.fenmeria.welmevio.model.generated.timeline.DallalioDto;

import ib.f_2;
import ib.i_2;
import ib.s_2;

import x8.d_2;

public interface DallalioApi {
    /**
     * The name given with dallalioId matches the {identifiant_dallalio} placeholder in the path.
     * Renaming one means renaming both.
     */
    @f_2("api/etat-avancement-dallalio/sinistres/{identifiant_dallalio}")
    Object getDallalio(
            @i_2("authorization") String authorization,
            @i_2("correlationid") String correlationId,
            @s_2("identifiant_dallalio") String dallalioId,
            d_2<? super DallalioDto> continuation
    );
}
