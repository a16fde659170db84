/*
 * Builds the works-service contact from an optional participant and an optional mission. The
 * participant supplies the id, label and phone number, and the mission supplies a date.
 */
package mapper;

import app.util.StringUtilsKt;

import fr.fenmeria.welmevio.model.generated.timeline.EntrepriseDto;
import fr.fenmeria.welmevio.model.generated.timeline.IntervenantMissionViarenDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionDto;
import fr.fenmeria.welmevio.model.ws.ServiceTravaux;

import java.util.Date;

public final class ServiceTravauxMapper {
    public final ServiceTravaux toServiceTravaux(IntervenantMissionViarenDto intervenant, MissionDto mission) {
        Date parseDate;
        // Both arguments may be null; each missing source leaves its fields null instead of
        // failing.
        String idIntervenant = intervenant != null ? intervenant.getIdIntervenant() : null;
        String libelleIntervenant = intervenant != null ? intervenant.getLibelleIntervenant() : null;
        EntrepriseDto serviceTravaux = intervenant != null ? intervenant.getServiceTravaux() : null;
        String numeroTelephone = serviceTravaux != null ? serviceTravaux.getNumeroTelephone() : null;
        // A date is produced only when the mission and its dateMissionnement both exist. It is
        // parsed as yyyy-MM-dd, like in MissionDateComparator.
        if (mission != null) {
            String dateMissionnement = mission.getDateMissionnement();
            parseDate = dateMissionnement != null ? StringUtilsKt.parseDate(dateMissionnement, "yyyy-MM-dd", true) : null;
        } else {
            parseDate = null;
        }
        return new ServiceTravaux(idIntervenant, libelleIntervenant, numeroTelephone, parseDate);
    }
}
