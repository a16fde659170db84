/*
 * Holds the birth date, family name and given name of a person to put on an attestation request;
 * the constructor sets all three once, and there are no setters, so they are only read afterwards.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

/**
 * A person to name on a requested attestation.
 */
public class PersoneAttestation {

    @Expose
    private final String dateNaissance;
    @Expose
    private final String nom;
    @Expose
    private final String prenom;

    public PersoneAttestation(String dateNaissance, String nom, String prenom) {
        this.dateNaissance = dateNaissance;
        this.nom = nom;
        this.prenom = prenom;
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }
}
