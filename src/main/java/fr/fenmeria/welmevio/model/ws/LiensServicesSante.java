/*
 * Holds the links and phone numbers for health services, with each field mapped by Gson to a short
 * JSON key.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiensServicesSante {
    /**
     * The JSON key differs from the field name, so renaming the field is safe but changing the key
     * breaks parsing of existing responses.
     */
    @SerializedName("liUrlEcsm")
    @Expose
    private String urlESesame;

    @SerializedName("liUrlSrcHpz")
    @Expose
    private String urlValnorex;

    public String getUrlESesame() {
        return urlESesame;
    }

    public void setUrlESesame(String urlESesame) {
        this.urlESesame = urlESesame;
    }

    public String getUrlValnorex() {
        return urlValnorex;
    }

    public void setUrlValnorex(String urlValnorex) {
        this.urlValnorex = urlValnorex;
    }


    /**
     * These three fields are declared after the first accessors. Gson maps them by their
     * annotations, so their position in the class does not affect parsing.
     */
    @SerializedName("liUrlTcsu")
    @Expose
    private String urlDalbevia;

    @SerializedName("noTelTcsu")
    @Expose
    private String numeroTelDalbevia;

    /**
     * Held apart from numeroTelDalbevia under its own key "noTelTcsuDrom", so callers must choose
     * which of the two numbers to read.
     */
    @SerializedName("noTelTcsuDrom")
    @Expose
    private String numeroTelDromDalbevia;

    public String getUrlDalbevia() {
        return urlDalbevia;
    }

    public void setUrlDalbevia(String urlDalbevia) {
        this.urlDalbevia = urlDalbevia;
    }

    public String getNumeroTelDalbevia() {
        return numeroTelDalbevia;
    }

    public void setNumeroTelDalbevia(String numeroTelDalbevia) {
        this.numeroTelDalbevia = numeroTelDalbevia;
    }

    public String getNumeroTelDromDalbevia() {
        return numeroTelDromDalbevia;
    }

    public void setNumeroTelDromDalbevia(String numeroTelDromDalbevia) {
        this.numeroTelDromDalbevia = numeroTelDromDalbevia;
    }
}
