/*
 * Pairs a category code with its label; both are mutable strings with no checks, so either stays
 * null until its setter runs.
 */
package fr.fenmeria.welmevio.model.ws.localize_pro_sante;

/**
 * A category of health professionals (code and label).
 */
public class CategorieProSante {

    private String code;
    private String libelle;

    public String getCode() {
        return code;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
