package welmevio.callback;

/**
 * Implemented by whoever handles a submitted contract form. All entered values, including the
 * three amounts as double, arrive in a single call.
 */
public interface ContractFormCallback {
    /**
     * Callback quand on a saisi un formulaire avec un numero de contrat
     *
     * @param contractNumber    : Le numéro du contrat
     * @param isAttestation     : Indique s'il s'agit d'une attestation
     * @param immediateAmount   : Le montant de retrait immédiat
     * @param totalDepositMoney : La somme déposée
     * @param totalCheck        : La somme des chèques
     * @param email             : L'adresse email
     * @param forEconomies      : VRAI si estimation pour économies
     */
    void onFormSubmitted(String contractNumber, boolean isAttestation,
                         double immediateAmount, double totalDepositMoney, double totalCheck,
                         String email, boolean forEconomies);
}
