/*
 * Converts a timeline step DTO into an Etape, parsing its opening and appointment dates and
 * deriving a display state from its flags.
 */
package mapper;

import app.util.StringUtilsKt;

import fr.fenmeria.welmevio.model.generated.timeline.EtapeDto;
import fr.fenmeria.welmevio.model.ws.Etape;

import kotlin.jvm.internal.Intrinsics;

public final class EtapeMapper {
    /**
     * The in-progress flag takes precedence. Otherwise a null or empty opening date means A_VENIR,
     * and any opening date means TERMINE.
     */
    private final Etape.RealState resolveState(EtapeDto etapesDto) {
        Etape.RealState realState;
        if (etapesDto.getIndicateurEtapeEnCours()) {
            realState = Etape.RealState.EN_COURS;
        } else {
            String dateOuverture = etapesDto.getDateOuverture();
            boolean z = true;
            if (!(dateOuverture == null || dateOuverture.length() == 0)) {
                z = false;
            }
            realState = z ? Etape.RealState.A_VENIR : Etape.RealState.TERMINE;
        }
        return realState;
    }

    public final Etape toEtape(EtapeDto etapesDto) {
        Intrinsics.checkNotNullParameter(etapesDto, "etapesDto");
        String dateOuverture = etapesDto.getDateOuverture();
        String dateRendezVous = etapesDto.getDateRendezVous();
        // Each date is parsed only when non-null. The trailing constant false, "" and null values
        // fill the remaining Etape fields, which are not taken from the DTO.
        return new Etape(etapesDto.getId(), etapesDto.getTitre(), dateOuverture == null ? null : StringUtilsKt.parseDate(dateOuverture), etapesDto.getNumeroOrdre().intValue(), etapesDto.getIndicateurEtapeEnCours(), etapesDto.getIdIntervenantEtape(), dateRendezVous == null ? null : StringUtilsKt.parseDate(dateRendezVous), etapesDto.getIndicateurModification(), etapesDto.getIndicateurEtapeRetour(), resolveState(etapesDto), false, false, false, false, false, false, "", false, "", "", false, false, null, null, false);
    }
}
