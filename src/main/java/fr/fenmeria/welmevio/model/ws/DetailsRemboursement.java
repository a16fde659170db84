/*
 * Carries one reimbursement line entirely as strings: codes, labels, a date, several amounts and a
 * name pair. The fields have no @SerializedName, so Gson matches JSON keys to the capitalised
 * field names exactly, such as MontantRbt, and renaming a field changes the key it reads. The
 * amounts and the date are never parsed here, so any numeric or date handling falls to callers.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

/**
 * Suppresses every warning on the class, including those raised by field names that start with a
 * capital letter.
 */
@SuppressWarnings("ALL")
public class DetailsRemboursement {
    @Expose
    private String CodeGroupeActe;

    @Expose
    private String DateActe;

    @Expose
    private String LibelleActe;

    @Expose
    private String LibelleGroupeActe;

    @Expose
    private String MontantDepense;

    @Expose
    private String MontantRbt;

    @Expose
    private String MontantRbtAutreMut;

    @Expose
    private String MontantRbtSS;

    @Expose
    private String Nom;

    @Expose
    private String Prenom;

    public String getCodeGroupeActe() {
        return CodeGroupeActe;
    }

    public String getDateActe() {
        return DateActe;
    }

    public String getLibelleActe() {
        return LibelleActe;
    }

    public String getLibelleGroupeActe() {
        return LibelleGroupeActe;
    }

    public String getMontantDepense() {
        return MontantDepense;
    }

    public String getMontantRbt() {
        return MontantRbt;
    }

    public String getMontantRbtAutreMut() {
        return MontantRbtAutreMut;
    }

    public String getMontantRbtSS() {
        return MontantRbtSS;
    }

    public String getNom() {
        return Nom;
    }

    public String getPrenom() {
        return Prenom;
    }

    /**
     * Setters assign the value as given with no checks, so an empty or null amount passes through
     * unchanged.
     */
    public void setCodeGroupeActe(String CodeGroupeActe) {
        this.CodeGroupeActe = CodeGroupeActe;
    }

    public void setDateActe(String DateActe) {
        this.DateActe = DateActe;
    }

    public void setLibelleActe(String LibelleActe) {
        this.LibelleActe = LibelleActe;
    }

    public void setLibelleGroupeActe(String LibelleGroupeActe) {
        this.LibelleGroupeActe = LibelleGroupeActe;
    }

    public void setMontantDepense(String MontantDepense) {
        this.MontantDepense = MontantDepense;
    }

    public void setMontantRbt(String MontantRbt) {
        this.MontantRbt = MontantRbt;
    }

    public void setMontantRbtAutreMut(String MontantRbtAutreMut) {
        this.MontantRbtAutreMut = MontantRbtAutreMut;
    }

    public void setMontantRbtSS(String MontantRbtSS) {
        this.MontantRbtSS = MontantRbtSS;
    }

    public void setNom(String Nom) {
        this.Nom = Nom;
    }

    public void setPrenom(String Prenom) {
        this.Prenom = Prenom;
    }

    /**
     * Lists every field, in an order different from the declarations, under the fixed label
     * ClassPojo; null values print as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [Nom = " + Nom + ", MontantRbtAutreMut = " + MontantRbtAutreMut + ", CodeGroupeActe = " + CodeGroupeActe + ", LibelleActe = " + LibelleActe + ", Prenom = " + Prenom + ", MontantRbtSS = " + MontantRbtSS + ", DateActe = " + DateActe + ", LibelleGroupeActe = " + LibelleGroupeActe + ", MontantRbt = " + MontantRbt + ", MontantDepense = " + MontantDepense + "]";
    }
}
