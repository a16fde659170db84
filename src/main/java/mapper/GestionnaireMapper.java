/*
 * Builds the web-service Gestionnaire from a possibly absent participant, the dossier's manager
 * DTO and its management unit, taking the address from that unit.
 */
package mapper;

import fr.fenmeria.welmevio.model.generated.timeline.AdresseDto;
import fr.fenmeria.welmevio.model.generated.timeline.GestionnaireDallalioDto;
import fr.fenmeria.welmevio.model.generated.timeline.IntervenantMissionViarenDto;
import fr.fenmeria.welmevio.model.generated.timeline.UniteGestionDallalioDto;
import fr.fenmeria.welmevio.model.ws.Gestionnaire;

import kotlin.jvm.internal.Intrinsics;

public final class GestionnaireMapper {
    /**
     * Only the manager and unit DTOs are required. A null participant just makes the id and label
     * null.
     */
    public final Gestionnaire toGestionnaire(IntervenantMissionViarenDto intervenant, GestionnaireDallalioDto gestionnaireDallalioDto, UniteGestionDallalioDto uniteGestionDallalioDto) {
        Intrinsics.checkNotNullParameter(gestionnaireDallalioDto, "gestionnaireDallalioDto");
        Intrinsics.checkNotNullParameter(uniteGestionDallalioDto, "uniteGestionDallalioDto");
        AdresseMapper adresseMapper = new AdresseMapper();
        // The address is the unit's first address; an empty address list throws
        // IndexOutOfBoundsException.
        return new Gestionnaire(intervenant != null ? intervenant.getIdIntervenant() : null, intervenant != null ? intervenant.getLibelleIntervenant() : null, gestionnaireDallalioDto.getNom(), gestionnaireDallalioDto.getPrenom(), gestionnaireDallalioDto.getInitiales(), gestionnaireDallalioDto.getIdExterneUgs(), gestionnaireDallalioDto.getNumeroTelephone(), adresseMapper.toAdresse((AdresseDto) uniteGestionDallalioDto.getAdresses().get(0)));
    }
}
