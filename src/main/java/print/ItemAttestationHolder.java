/*
 * Wraps one ItemAttestation in a public, mutable field.
 */
package print;

import fr.fenmeria.welmevio.model.ItemAttestation;

public class ItemAttestationHolder {

    public ItemAttestation attestation;

    public ItemAttestationHolder(ItemAttestation attestation) {
        this.attestation = attestation;
    }
}
