/*
 * Models one contract read from JSON by Gson and builds short display lines from it, chosen by the
 * universe name in lnNomUnv. The getInfos methods switch on that name. Habitation reads the
 * address from risqueHabitation, Auto reads the vehicle from risqueVehicule, and ATMATP, GAV, RC
 * and GS use the formula label liForCml. getInfosBien combines these into one line per universe
 * and reuses getInfos1 for Habitation. toString and oneContractString both build a numbered label
 * through AppHelpers.formatGroupedNumber.
 */
package fr.fenmeria.welmevio.model.ws;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import fr.fenmeria.welmevio.utils.AppHelpers;

public class Contract {

    @Expose
    private String idElCnt;
    @Expose
    private String daEffAfnv;
    @Expose
    private String cdPdt;
    @Expose
    private String cdForCml;
    @Expose
    private String liForCml;
    @Expose
    private String lnNomUnv;
    /**
     * Defaults to true. The class keeps its implicit no-argument constructor, so Gson starts from
     * this value, and a response without inAcsDecl leaves declaration access on.
     */
    @Expose
    @SerializedName("inAcsDecl")
    private boolean hasAccessToDecla = true;

    /**
     * Defaults to false, so detail access stays off unless the response sends inCltDtlCnt as true.
     */
    @Expose
    @SerializedName("inCltDtlCnt")
    private boolean hasAccessToDetail = false;
    @Expose
    @SerializedName("nbSinCnt")
    private String numberOfSinister;
    @Expose
    private String cdEtatCnt;


    @Expose
    private RisqueHabitation risqueHabitation;
    @Expose
    private RisqueVehicule risqueVehicule;
    @Expose
    private RisqueSante risqueSante;

    @Expose
    @SerializedName("daRsl")
    private String dateResiliationEffective;

    public String getCdEtatCnt() {
        return cdEtatCnt;
    }

    public String getCdForCml() {
        return cdForCml;
    }

    public String getCdPdt() {
        return cdPdt;
    }

    public String getIdElCnt() {
        return idElCnt;
    }

    /**
     * Returns a trimmed summary and never null: an empty lnNomUnv, an unlisted universe or a
     * missing risk object each give an empty string. For Habitation, the street is followed by " -
     * " and the address complement only when that complement is non-empty, then a line break, the
     * postal code and the commune. For Auto, a null brand or model becomes empty, so a null brand
     * with model M gives " M", which trims to "M".
     */
    public String getInfos1() {
        String infos1 = null;
        if (!TextUtils.isEmpty(lnNomUnv)) {
            String contractNature = lnNomUnv;
            switch (contractNature) {
                case "Habitation":
                    infos1 = risqueHabitation == null ? null : (getRisqueHabitation().getLiRueRsk() + (TextUtils.isEmpty(getRisqueHabitation().getLiAdrCpltRsk()) ? "" : " - " + getRisqueHabitation().getLiAdrCpltRsk()) + "\n" + this.risqueHabitation.getCodePostal() + " " + getRisqueHabitation().getLiComuRsk());
                    break;
                case "Auto":
                    infos1 = risqueVehicule == null ? null : (getRisqueVehicule().getLnMrqVeh() == null ? "" : getRisqueVehicule().getLnMrqVeh()) + " " + (getRisqueVehicule().getLnMdlVeh() == null ? "" : getRisqueVehicule().getLnMdlVeh());
                    break;
            }
        }

        return (infos1 != null ? infos1.trim() : "");
    }

    /**
     * Only the Auto universe yields a value, the getIdImaVeh result with null turned into empty.
     * Every other case trims down to an empty string.
     */
    public String getInfos2() {
        String infos2 = null;
        if (!TextUtils.isEmpty(lnNomUnv)) {
            String contractNature = lnNomUnv;
            switch (contractNature) {
                default:
                    break;
                case "Auto":
                    infos2 = risqueVehicule == null ? null : (getRisqueVehicule().getIdImaVeh() != null ? getRisqueVehicule().getIdImaVeh() : "");
                    break;
            }
        }


        return (infos2 != null ? infos2.trim() : "");
    }

    /**
     * Unlike getInfos1 and getInfos2, this returns null instead of an empty string when the
     * universe is not ATMATP, GAV, RC or GS, or when liForCml is null. Its result is not trimmed.
     */
    public String getInfos3() {
        String infos3 = null;
        if (!TextUtils.isEmpty(lnNomUnv)) {
            String contractNature = lnNomUnv;
            switch (contractNature) {
                case "ATMATP":
                case "GAV":
                case "RC":
                case "GS":
                    infos3 = getLiForCml() == null ? null : "Formule : " + getLiForCml();
                    break;
            }
        }

        return infos3;
    }

    /**
     * Starts from an empty string and never returns null. Auto joins brand, a space, model, " - "
     * and the getIdImaVeh value, each null part empty. A vehicle with only identifier A1 therefore
     * gives "  - A1" with its leading spaces kept, since nothing here trims. Habitation delegates
     * to getInfos1 only when risqueHabitation exists.
     */
    public String getInfosBien() {
        String infos3 = "";
        if (!TextUtils.isEmpty(lnNomUnv)) {
            String contractNature = lnNomUnv;
            switch (contractNature) {
                case "ATMATP":
                case "GAV":
                case "RC":
                case "GS":
                    infos3 = getLiForCml() == null ? "" : "Formule : " + getLiForCml();
                    break;
                case "Auto":
                    infos3 = risqueVehicule == null ? "" : (getRisqueVehicule().getLnMrqVeh() == null ? "" : getRisqueVehicule().getLnMrqVeh()) + " " + (getRisqueVehicule().getLnMdlVeh() == null ? "" : getRisqueVehicule().getLnMdlVeh()) + " - " + (getRisqueVehicule().getIdImaVeh() == null ? "" : getRisqueVehicule().getIdImaVeh());
                    break;
                case "Habitation":
                    infos3 = risqueHabitation == null ? "" : getInfos1();
                    break;
            }
        }

        return infos3;
    }

    public String getLiForCml() {
        return liForCml;
    }

    public String getLnNomUnv() {
        return lnNomUnv;
    }

    public String getNumberOfSinister() {
        return numberOfSinister;
    }


    public RisqueHabitation getRisqueHabitation() {
        return risqueHabitation;
    }

    public RisqueSante getRisqueSante() {
        return risqueSante;
    }

    public RisqueVehicule getRisqueVehicule() {
        return risqueVehicule;
    }

    public String getdaEffAfnv() {
        return daEffAfnv;
    }

    public boolean hasAccessToDecla() {
        return hasAccessToDecla;
    }

    public boolean hasAccessToDetail() {
        return hasAccessToDetail;
    }

    /**
     * Prefixes idElCnt after AppHelpers.formatGroupedNumber; toString applies the same formatting
     * under a shorter prefix.
     */
    public String oneContractString() {
        String str = "Numéro du contrat : ";
        str += AppHelpers.formatGroupedNumber(idElCnt);
        return str;
    }

    public void setCdEtatCnt(String cdEtatCnt) {
        this.cdEtatCnt = cdEtatCnt;
    }

    public void setCdForCml(String cdForCml) {
        this.cdForCml = cdForCml;
    }

    public void setCdPdt(String cdPdt) {
        this.cdPdt = cdPdt;
    }

    public void setHasAccessToDecla(boolean hasAccessToDecla) {
        this.hasAccessToDecla = hasAccessToDecla;
    }

    public void setHasAccessToDetail(boolean hasAccessToDetail) {
        this.hasAccessToDetail = hasAccessToDetail;
    }

    public void setIdElCnt(String idElCnt) {
        this.idElCnt = idElCnt;
    }

    public void setLiForCml(String liForCml) {
        this.liForCml = liForCml;
    }

    public void setLnNomUnv(String lnNomUnv) {
        this.lnNomUnv = lnNomUnv;
    }

    public void setNumberOfSinister(String numberOfSinister) {
        this.numberOfSinister = numberOfSinister;
    }

    public void setRisqueHabitation(RisqueHabitation risqueHabitation) {
        this.risqueHabitation = risqueHabitation;
    }

    public void setRisqueSante(RisqueSante risqueSante) {
        this.risqueSante = risqueSante;
    }

    public void setRisqueVehicule(RisqueVehicule risqueVehicule) {
        this.risqueVehicule = risqueVehicule;
    }

    public void setdaEffAfnv(String daEffAfnv) {
        this.daEffAfnv = daEffAfnv;
    }

    @Override
    public String toString() {
        String idElCntFormatted = AppHelpers.formatGroupedNumber(idElCnt);
        return "Contrat n° " + idElCntFormatted;
    }
}
