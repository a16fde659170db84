package fr.fenmeria.welmevio.model;

/**
 * A section header row of the attestations list, TYPE_ATTESTATION_SECTION (1): a title and its
 * color resource id.
 */
public class ItemAttestationSection implements ItemContractAttestation {

    private String title;
    private int color;

    public ItemAttestationSection(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TYPE_ATTESTATION_SECTION;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
