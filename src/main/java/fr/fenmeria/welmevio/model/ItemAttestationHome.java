/*
 * Home-list row for attestations, holding a title, an icon int and an availability flag. It
 * reports TYPE_ATTESTATION from ItemListHome, value 5, not the value 4 of the same-named constant
 * in ItemContractAttestation.
 */
package fr.fenmeria.welmevio.model;

public class ItemAttestationHome implements ItemListHome {

    private int icon;
    private String title;
    private boolean isDispo;

    public ItemAttestationHome(String title, int icon, boolean isDispo) {
        this.icon = icon;
        this.title = title;
        this.isDispo = isDispo;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return TYPE_ATTESTATION;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDispo() {
        return isDispo;
    }

    public void setDispo(boolean dispo) {
        isDispo = dispo;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
