package mapper;

import app.util.StringUtilsKt;

import fr.fenmeria.welmevio.model.generated.timeline.EtapeDto;
import fr.fenmeria.welmevio.model.ws.Etape;

import g9.Intrinsics;

public final class EtapeMapper {
    /**
     * The in-progress flag wins over the date. Otherwise a missing or empty opening date means
     * A_VENIR, and any opening date means TERMINE.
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
        Intrinsics.f(etapesDto, "etapesDto");
        String dateOuverture = etapesDto.getDateOuverture();
        String dateRendezVous = etapesDto.getDateRendezVous();
        // Opening and appointment dates stay null when absent. numeroOrdre is unboxed, so a null
        // order number throws here.
        return new Etape(etapesDto.getId(), etapesDto.getTitre(), dateOuverture == null ? null : StringUtilsKt.parseDate$default(dateOuverture, null, false, 3, null), etapesDto.getNumeroOrdre().intValue(), etapesDto.getIndicateurEtapeEnCours(), etapesDto.getIdIntervenantEtape(), dateRendezVous == null ? null : StringUtilsKt.parseDate$default(dateRendezVous, null, false, 3, null), etapesDto.getIndicateurModification(), etapesDto.getIndicateurEtapeRetour(), resolveState(etapesDto), false, false, false, false, false, false, null, false, null, null, false, false, null, null, false, 33553408, null);
    }
}
