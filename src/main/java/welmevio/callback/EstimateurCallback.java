package welmevio.callback;

import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponse;

import sso.webview.ActionListener;

/**
 * Receives an estimation result along with the contract, report, advance amount and type, and the
 * progress dialog callback the caller needs to carry on.
 */
public interface EstimateurCallback {
    /**
     * Callback appelée quand une estimation a été faite
     *
     * @param estimation        Résultat de l'estimation
     * @param numeroContrat     Numéro de contrat
     * @param numeroSignalement Numéro du signalement
     * @param montantAvance     montant d'avance
     * @param dialogCallback    callback du dialog de progression
     * @param typeAvance        type d'avance
     * @param bAcceptRibsBc     Indique si on accepte les RIBs BC
     */
    void onEstimationReady(EstimateurResponse estimation, String numeroContrat, String numeroSignalement, double montantAvance, ActionListener dialogCallback, String typeAvance, boolean bAcceptRibsBc);
}
