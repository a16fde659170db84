/*
 * A plain Gson data holder of thirteen String fields, each marked @Expose so a Gson instance built
 * with excludeFieldsWithoutExposeAnnotation still reads and writes it. Getters and setters only
 * pass references through, with no parsing, validation or defaults.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

public class RisqueAttestation {
    /**
     * Year values are kept as raw strings, so any comparison or arithmetic on the validity range
     * needs explicit parsing by the caller. A key missing from the payload leaves the field null.
     */
    @Expose
    private String anneeDebutValidite;
    @Expose
    private String anneeFinValidite;
    @Expose
    private String codePostal;
    @Expose
    private String commune;
    @Expose
    private String immat;
    @Expose
    private String labelProduit;
    @Expose
    private String labelTypeHabitation;
    @Expose
    private String libelleFormu;
    @Expose
    private String marque;
    @Expose
    private String modele;
    /**
     * nbAssures and nombreAssures are independent fields bound to two different JSON keys. Setting
     * one never updates the other, so a reader must pick the key its payload actually fills.
     */
    @Expose
    private String nbAssures;
    @Expose
    private String nombreAssures;
    /**
     * Also a string, so a payload value such as "3" reaches callers unconverted.
     */
    @Expose
    private String nombrePieces;

    public String getAnneeDebutValidite() {
        return anneeDebutValidite;
    }

    public String getAnneeFinValidite() {
        return anneeFinValidite;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public String getCommune() {
        return commune;
    }

    public String getImmat() {
        return immat;
    }

    public String getLabelProduit() {
        return labelProduit;
    }

    public String getLabelTypeHabitation() {
        return labelTypeHabitation;
    }

    public String getLibelleFormu() {
        return libelleFormu;
    }

    public String getMarque() {
        return marque;
    }

    public String getModele() {
        return modele;
    }

    public String getNbAssures() {
        return nbAssures;
    }

    public String getNombreAssures() {
        return nombreAssures;
    }

    public String getNombrePieces() {
        return nombrePieces;
    }

    public void setAnneeDebutValidite(String anneeDebutValidite) {
        this.anneeDebutValidite = anneeDebutValidite;
    }

    public void setAnneeFinValidite(String anneeFinValidite) {
        this.anneeFinValidite = anneeFinValidite;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public void setCommune(String commune) {
        this.commune = commune;
    }

    public void setImmat(String immat) {
        this.immat = immat;
    }

    public void setLabelProduit(String labelProduit) {
        this.labelProduit = labelProduit;
    }

    public void setLabelTypeHabitation(String labelTypeHabitation) {
        this.labelTypeHabitation = labelTypeHabitation;
    }

    public void setLibelleFormu(String libelleFormu) {
        this.libelleFormu = libelleFormu;
    }

    public void setMarque(String marque) {
        this.marque = marque;
    }

    public void setModele(String modele) {
        this.modele = modele;
    }

    public void setNbAssures(String nbAssures) {
        this.nbAssures = nbAssures;
    }

    public void setNombreAssures(String nombreAssures) {
        this.nombreAssures = nombreAssures;
    }

    public void setNombrePieces(String nombrePieces) {
        this.nombrePieces = nombrePieces;
    }
}
