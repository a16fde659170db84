/*
 * Gson-mapped bean for a contract and its list of Attestation, plus a risk object. It also holds
 * an int color, which carries no @Expose. A Gson instance that excludes unexposed fields leaves
 * color out of reading and writing.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AttestationContract {
    /**
     * The field name starts with an uppercase L, so under Gson's default naming it maps to the
     * JSON key LnNomUnv.
     */
    @Expose
    private String LnNomUnv;
    @Expose
    private List<Attestation> attestations;

    @Expose
    private String cdPdt;

    @Expose
    private String cformuCom;

    @Expose
    private String idObjAsn;

    @Expose
    private String noImg;

    @Expose
    private RisqueAttestation risque;

    /**
     * Not exposed to Gson; it stays 0 until setColor is called.
     */
    private int color;


    public List<Attestation> getAttestations() {
        return attestations;
    }

    public void setAttestations(List<Attestation> attestations) {
        this.attestations = attestations;
    }


    public String getCdPdt() {
        return cdPdt;
    }

    public void setCdPdt(String cdPdt) {
        this.cdPdt = cdPdt;
    }

    public String getCformuCom() {
        return cformuCom;
    }

    public void setCformuCom(String cformuCom) {
        this.cformuCom = cformuCom;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getIdObjAsn() {
        return idObjAsn;
    }

    public void setIdObjAsn(String idObjAsn) {
        this.idObjAsn = idObjAsn;
    }

    public String getLnNomUnv() {
        return LnNomUnv;
    }

    /**
     * No this. prefix is needed because the field LnNomUnv differs in case from the parameter
     * lnNomUnv.
     */
    public void setLnNomUnv(String lnNomUnv) {
        LnNomUnv = lnNomUnv;
    }

    public String getNoImg() {
        return noImg;
    }

    public void setNoImg(String noImg) {
        this.noImg = noImg;
    }

    public RisqueAttestation getRisque() {
        return risque;
    }

    public void setRisque(RisqueAttestation risque) {
        this.risque = risque;
    }
}
