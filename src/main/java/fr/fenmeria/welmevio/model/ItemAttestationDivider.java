/*
 * Colour-only separator row in the attestation list, identified by TYPE_DIVIDER, value 5.
 */
package fr.fenmeria.welmevio.model;

public class ItemAttestationDivider implements ItemContractAttestation {

    private int color;

    public ItemAttestationDivider(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public int getItemType() {
        return TYPE_DIVIDER;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
