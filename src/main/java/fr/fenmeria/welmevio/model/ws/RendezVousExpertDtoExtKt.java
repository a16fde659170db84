/*
 * Static helpers over RendezVousExpertDto. One turns the free-text cancellation motif into an
 * RdvCancellationReason. The other decides whether the appointment was cancelled by scanning a
 * mission's events. The two share no state and need no call order.
 */
package fr.fenmeria.welmevio.model.ws;

import fr.fenmeria.welmevio.model.generated.timeline.AutreEvenementMissionDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionDarvaNonAutoDto;
import fr.fenmeria.welmevio.model.generated.timeline.RendezVousExpertDto;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import enums.NatureEchange;

public final class RendezVousExpertDtoExtKt {

    /**
     * @return The cancellation reason
     */
    public static final RdvCancellationReason getCancellationReason(RendezVousExpertDto dto) {
        String motifAnnulation = dto.getMotifAnnulation();
        String motif;
        // Lower-casing trims nothing. "Expert Indisponible" therefore matches, but "expert
        // indisponible " with a trailing space falls to the default branch.
        if (motifAnnulation != null) {
            motif = motifAnnulation.toLowerCase();
        } else {
            motif = null;
        }

        if (motif != null) {
            switch (motif) {
                case "rendez-vous non utile":
                    return RdvCancellationReason.RENDEZ_VOUS_NON_UTILE;
                case "dossier incomplet/en attente retour client":
                    return RdvCancellationReason.DOSSIER_INCOMPLET_OU_ATTENTE;
                case "tiers indisponible":
                    return RdvCancellationReason.TIERS_INDISPONIBLE;
                case "expert indisponible":
                    return RdvCancellationReason.EXPERT_INDISPONIBLE;
                case "client indisponible":
                    return RdvCancellationReason.CLIENT_INDISPONIBLE;
                default:
                    break;
            }
        }

        // Reached for a null motif and for any text that matches none of the five cases.
        return null;
    }

    /**
     * @return `true` if the Rendez Vous expert dto is canceled
     *
     * Check if the rdv is canceled in a `MissionDarvaNonAutoDto`.
     * If one item is flagged, the RDV is canceled.
     *
     */
    public static final boolean isCanceled(RendezVousExpertDto dto, MissionDarvaNonAutoDto missionDarvaNonAuto) {
        List<AutreEvenementMissionDto> evenements = missionDarvaNonAuto.getEvenements();
        boolean canceled;
        // A null or empty event list means not cancelled. A null mission throws
        // NullPointerException at the first line.
        if (evenements != null && !evenements.isEmpty()) {
            Iterator<AutreEvenementMissionDto> iterator = evenements.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    canceled = false;
                    break;
                }
                AutreEvenementMissionDto evenement = iterator.next();
                // Stops at the first event whose nature equals the RENDEZ_VOUS_EXPERT_ANNULE value
                // and whose object number equals the DTO's number. Objects.equals treats two nulls
                // as equal, so an event and a DTO that both lack a number also match.
                if (Objects.equals(evenement.getNatureEchange(), NatureEchange.RENDEZ_VOUS_EXPERT_ANNULE.getValue()) && Objects.equals(evenement.getNumeroObjet(), dto.getNumero())) {
                    canceled = true;
                    break;
                }
            }
        } else {
            canceled = false;
        }
        return canceled;
    }
}
