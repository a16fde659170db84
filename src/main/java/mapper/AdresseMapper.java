/*
 * Converts an address DTO into the web-service Adresse, copying street, address complement, postal
 * code and city name in that order.
 */
package mapper;

import fr.fenmeria.welmevio.model.generated.timeline.AdresseDto;
import fr.fenmeria.welmevio.model.ws.Adresse;

import kotlin.jvm.internal.Intrinsics;

public final class AdresseMapper {
    public final Adresse toAdresse(AdresseDto adresseDto) {
        // A null DTO fails here, before any getter is read.
        Intrinsics.checkNotNullParameter(adresseDto, "adresseDto");
        return new Adresse(adresseDto.getRue(), adresseDto.getComplementAdresse(), adresseDto.getCodePostal(), adresseDto.getNomVille());
    }
}
