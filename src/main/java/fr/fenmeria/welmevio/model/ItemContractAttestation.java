package fr.fenmeria.welmevio.model;

public interface ItemContractAttestation {

    int TYPE_ATTESTATION = 4;
    /**
     * Used to show attestation section
     */
    int TYPE_ATTESTATION_SECTION = 1;
    /**
     * Uses to show contract title for grouped List
     */
    int TYPE_ATTESTATION_CONTRACT_TITLE = 2;
    /**
     * Attestation contract number
     */
    int TYPE_CONTRACT_NUMBER = 3;
    /**
     * Grouped Attestations
     */
    int TYPE_DIVIDER = 5;

    /**
     * Each implementer returns one fixed constant from 1 to 5 to pick its row layout.
     */
    int getItemType();

}
