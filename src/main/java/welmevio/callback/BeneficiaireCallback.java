package welmevio.callback;

import fr.fenmeria.welmevio.model.ws.Beneficiaire;

/**
 * Callback quand bénéficiaire est sélectionné
 */

public interface BeneficiaireCallback {
    /**
     * Receives the beneficiary the user selected, once per selection.
     */
    void onBeneficiaireSelected(Beneficiaire beneficiaire);
}
