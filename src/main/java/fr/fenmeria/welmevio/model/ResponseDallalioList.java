/*
 * Maps a response holding a list of ResponseDallalio under the JSON key sinistres and a HorairePJ
 * under cctGstSinPJ. When a key is missing, its field stays null.
 */
package fr.fenmeria.welmevio.model;

import com.google.gson.annotations.SerializedName;

import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;

import java.util.List;

public class ResponseDallalioList {
    /**
     * The annotation value, not the field name, must match the JSON key. The field can be renamed
     * freely, but editing the annotation changes which key is read.
     */
    @SerializedName("sinistres")
    private List<ResponseDallalio> responseDallalioList;

    @SerializedName("cctGstSinPJ")
    private HorairePJ horairesPJ;

    /**
     * Default constructor
     */
    public ResponseDallalioList() {
    }

    /**
     * @return the horairesPJ
     */
    public HorairePJ getHorairesPJ() {
        return this.horairesPJ;
    }

    /**
     * @return the responseDallalioList
     */
    public List<ResponseDallalio> getResponseDallalioList() {
        // Returns the stored list itself, so callers must handle null when the response had no
        // sinistres key.
        return this.responseDallalioList;
    }

    /**
     * @param horairesPJ the horairesPJ to set
     */
    public void setHorairesPJ(final HorairePJ horairesPJ) {
        this.horairesPJ = horairesPJ;
    }

    /**
     * @param responseDallalioList the responseDallalioList to set
     */
    public void setResponseDallalioList(final List<ResponseDallalio> responseDallalioList) {
        this.responseDallalioList = responseDallalioList;
    }
}
