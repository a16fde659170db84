/*
 * Gson-mapped group of a nested ActivationFonctionnalites object, a Beneficiaire list and three
 * code strings. Two of the fields carry @SerializedName, so their Java names differ from their
 * JSON keys.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RisqueSante {
    @Expose
    private ActivationFonctionnalites activationFonctionnalites;
    /**
     * The getter returns this same list and the setter stores the caller's reference, so edits
     * made through either side are shared. Gson leaves the field null when the key is absent.
     */
    @Expose
    private List<Beneficiaire> beneficiaires;
    @Expose
    private String cdCpltSte;
    /**
     * Bound to JSON key "cdOpn1", so renaming the Java field leaves the payload unchanged, while
     * changing the annotation value alters it. codeOption2 follows the same rule with "cdOpn2".
     */
    @Expose
    @SerializedName("cdOpn1")
    private String codeOption1;
    @Expose
    @SerializedName("cdOpn2")
    private String codeOption2;

    public ActivationFonctionnalites getActivationFonctionnalites() {
        return activationFonctionnalites;
    }

    public List<Beneficiaire> getBeneficiaires() {
        return beneficiaires;
    }

    public String getCdCpltSte() {
        return cdCpltSte;
    }

    public String getCodeOption1() {
        return codeOption1;
    }

    public String getCodeOption2() {
        return codeOption2;
    }

    public void setActivationFonctionnalites(ActivationFonctionnalites activationFonctionnalites) {
        this.activationFonctionnalites = activationFonctionnalites;
    }

    public void setBeneficiaires(List<Beneficiaire> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }

    public void setCdCpltSte(String cdCpltSte) {
        this.cdCpltSte = cdCpltSte;
    }

    public void setCodeOption1(String codeOption1) {
        this.codeOption1 = codeOption1;
    }

    public void setCodeOption2(String codeOption2) {
        this.codeOption2 = codeOption2;
    }
}
