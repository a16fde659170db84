package fr.fenmeria.welmevio.model.ws;

/**
 * Enumeration of the different reasons that a RDV can be canceled.
 *
 * The value 'displayReason' contains the text displayed for the motif.
 */
public enum RdvCancellationReason {
    /**
     * These display texts differ from the incoming motif strings matched in
     * RendezVousExpertDtoExtKt.getCancellationReason. Editing a text changes only what is shown.
     */
    CLIENT_INDISPONIBLE ("indisponibilité de votre part"),
    EXPERT_INDISPONIBLE ("expert indisponible"),
    TIERS_INDISPONIBLE ("tiers indisponible"),
    DOSSIER_INCOMPLET_OU_ATTENTE ("dossier incomplet/en attente d'un retour de votre part"),
    RENDEZ_VOUS_NON_UTILE ("rendez-vous non nécessaire");

    private final String displayReason;

    RdvCancellationReason(String displayReason) {
        this.displayReason = displayReason;
    }

    public final String getDisplayReason() {
        return displayReason;
    }
}
