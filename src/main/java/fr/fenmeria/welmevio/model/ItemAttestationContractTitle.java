package fr.fenmeria.welmevio.model;

/**
 * The title row of a contract in the attestations list, TYPE_ATTESTATION_CONTRACT_TITLE (2): a
 * title, a color resource id and an icon drawable id.
 */
public class ItemAttestationContractTitle implements ItemContractAttestation {

    private String title;
    private int color;
    private int icon;

    public ItemAttestationContractTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TYPE_ATTESTATION_CONTRACT_TITLE;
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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
