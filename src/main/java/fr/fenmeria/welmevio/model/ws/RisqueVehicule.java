/*
 * Four exposed String fields with plain accessors, which Gson maps from JSON keys identical to the
 * field names because none has @SerializedName.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

public class RisqueVehicule {
    /**
     * Values stay unparsed, and a field stays null when its key is missing from the payload.
     */
    @Expose
    private String idImaVeh;
    @Expose
    private String inGarBdg;
    @Expose
    private String lnMdlVeh;
    @Expose
    private String lnMrqVeh;

    public String getIdImaVeh() {
        return idImaVeh;
    }

    public String getInGarBdg() {
        return inGarBdg;
    }

    public String getLnMdlVeh() {
        return lnMdlVeh;
    }

    public String getLnMrqVeh() {
        return lnMrqVeh;
    }

    public void setIdImaVeh(String idImaVeh) {
        this.idImaVeh = idImaVeh;
    }

    public void setInGarBdg(String inGarBdg) {
        this.inGarBdg = inGarBdg;
    }

    public void setLnMdlVeh(String lnMdlVeh) {
        this.lnMdlVeh = lnMdlVeh;
    }

    public void setLnMrqVeh(String lnMrqVeh) {
        this.lnMrqVeh = lnMrqVeh;
    }
}
