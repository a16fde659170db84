/*
 * Gson-mapped bean for one attestation, holding two year strings, a list of Assure, a code, a
 * label and an order number. Every field carries @Expose, so each one is kept even by a Gson
 * instance set to exclude unexposed fields.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Attestation {
    /**
     * The years are held as strings, so comparing them directly compares text, not numbers.
     */
    @Expose
    private String anneeDebutValidite;
    @Expose
    private String anneeFinValidite;
    @Expose
    private List<Assure> assures;

    @Expose
    private String cdDocAts;

    @Expose
    private String labelDocAts;

    /**
     * Integer rather than int, so an absent value stays null instead of 0; callers that unbox it
     * must check for null first.
     */
    @Expose
    private Integer nuOrdAts;

    public String getAnneeDebutValidite() {
        return anneeDebutValidite;
    }

    public void setAnneeDebutValidite(String anneeDebutValidite) {
        this.anneeDebutValidite = anneeDebutValidite;
    }

    public String getAnneeFinValidite() {
        return anneeFinValidite;
    }

    public void setAnneeFinValidite(String anneeFinValidite) {
        this.anneeFinValidite = anneeFinValidite;
    }

    public List<Assure> getAssures() {
        return assures;
    }

    public void setAssures(List<Assure> assures) {
        this.assures = assures;
    }

    public String getCdDocAts() {
        return cdDocAts;
    }

    public void setCdDocAts(String cdDocAts) {
        this.cdDocAts = cdDocAts;
    }

    public String getLabelDocAts() {
        return labelDocAts;
    }

    public void setLabelDocAts(String labelDocAts) {
        this.labelDocAts = labelDocAts;
    }

    public Integer getNuOrdAts() {
        return nuOrdAts;
    }

    public void setNuOrdAts(Integer nuOrdAts) {
        this.nuOrdAts = nuOrdAts;
    }
}
