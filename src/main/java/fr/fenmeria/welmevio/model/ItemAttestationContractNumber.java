package fr.fenmeria.welmevio.model;

/**
 * The contract number row of the attestations list, TYPE_CONTRACT_NUMBER (3).
 */
public class ItemAttestationContractNumber implements ItemContractAttestation {

    private String content;

    public ItemAttestationContractNumber(String content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return TYPE_CONTRACT_NUMBER;
    }

    public String getContent() {
        return content;
    }
}
