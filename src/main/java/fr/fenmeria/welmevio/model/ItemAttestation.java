/*
 * Row of a contract-attestation list, reporting TYPE_ATTESTATION, value 4, through
 * ItemContractAttestation. Only content is set by the constructor; the validity years, document
 * codes, image number, order number and people covered stay null until their setters run.
 */
package fr.fenmeria.welmevio.model;

import fr.fenmeria.welmevio.model.ws.Assure;

import java.util.List;

public class ItemAttestation implements ItemContractAttestation {

    private String content;
    private String anneeDebutValidite;
    private String anneeFinValidite;
    private String cdDocAts;
    private String cdPdt;
    private String idObjAsn;
    private String noImg;
    private String nuOrdAts;
    /**
     * People attached to this attestation; null, not empty, until setPersonnes is called.
     */
    private List<Assure> personnes;

    public ItemAttestation(String content) {
        this.content = content;
    }

    public String getAnneeDebutValidite() {
        return anneeDebutValidite;
    }

    public String getAnneeFinValidite() {
        return anneeFinValidite;
    }

    public String getCdDocAts() {
        return cdDocAts;
    }

    public String getCdPdt() {
        return cdPdt;
    }

    public String getContent() {
        return content;
    }

    public String getIdObjAsn() {
        return idObjAsn;
    }

    @Override
    public int getItemType() {
        return TYPE_ATTESTATION;
    }

    public String getNoImg() {
        return noImg;
    }

    public String getNuOrdAts() {
        return nuOrdAts;
    }

    public List<Assure> getPersonnes() {
        return personnes;
    }

    public void setAnneeDebutValidite(String anneeDebutValidite) {
        this.anneeDebutValidite = anneeDebutValidite;
    }

    public void setAnneeFinValidite(String anneeFinValidite) {
        this.anneeFinValidite = anneeFinValidite;
    }

    public void setCdDocAts(String cdDocAts) {
        this.cdDocAts = cdDocAts;
    }

    public void setCdPdt(String cdPdt) {
        this.cdPdt = cdPdt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdObjAsn(String idObjAsn) {
        this.idObjAsn = idObjAsn;
    }

    public void setNoImg(String noImg) {
        this.noImg = noImg;
    }

    /**
     * Takes an Integer but stores a String padded to at least two characters: 7 becomes "07", 0
     * becomes "00", 12 stays "12" and 123 stays "123". A null argument throws NullPointerException
     * when unboxed for the comparison.
     */
    public void setNuOrdAts(Integer ordre) {

        if (ordre < 10) {
            this.nuOrdAts = "0" + ordre;
        } else {
            this.nuOrdAts = String.valueOf(ordre);
        }

    }

    public void setPersonnes(List<Assure> personnes) {
        this.personnes = personnes;
    }
}
