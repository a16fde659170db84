/*
 * Holds a health professional's street address, postal code and town, each a string with a getter
 * and setter.
 */
package fr.fenmeria.welmevio.model.ws.localize_pro_sante;

/**
 * Postal address of a health professional.
 */
public class Adresse {

    private String adresse;
    /**
     * Kept as text, so a leading zero survives, and no format is checked.
     */
    private String codePostal;
    private String ville;

    public String getAdresse() {
        return adresse;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public String getVille() {
        return ville;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }
}
