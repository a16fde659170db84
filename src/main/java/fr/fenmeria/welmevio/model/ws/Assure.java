/*
 * Holds one insured person's birth date, family name and given name as plain strings with getters
 * and setters; each field carries @Expose, so a Gson set to honour only exposed fields still reads
 * and writes all three.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

/**
 * An insured person named on an attestation.
 */
public class Assure {

    /**
     * Kept as text, so no date format is checked here.
     */
    @Expose
    private String dateNaissance;
    @Expose
    private String nom;
    @Expose
    private String prenom;

    public String getDateNaissance() {
        return dateNaissance;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }
}
