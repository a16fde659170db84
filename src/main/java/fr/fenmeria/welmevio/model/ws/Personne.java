/*
 * Holds six person strings mapped to JSON by Gson. @SerializedName maps the JSON keys cdCiv,
 * lnNom, noTel and lnPnom onto differently named fields, while idIntPers and inCptDemo use their
 * field names as keys. Every field carries @Expose, so all six stay included when Gson skips
 * fields without that annotation.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Personne {
	@Expose
	@SerializedName("cdCiv")
    private String codeCivilite;
    
    @Expose
    private String idIntPers;

    @Expose
    private String inCptDemo;
    
    @Expose
    @SerializedName("lnNom")
    private String nomPersonne;
    
    @Expose
    @SerializedName("noTel")
    private String numeroTel;
    
    @Expose
    @SerializedName("lnPnom")
    private String prenomPersonne;

    public String getCodeCivilite() {
        return this.codeCivilite;
    }

    /**
     * Reads inCptDemo, whose setter is named setInCptDemo.
     */
    public String getCptDemo() {
        return this.inCptDemo;
    }

    public String getIdIntPers() {
        return this.idIntPers;
    }

    public String getNomPersonne() {
        return this.nomPersonne;
    }

    public String getNumeroTel() {
        return this.numeroTel;
    }

    public String getPrenomPersonne() {
        return this.prenomPersonne;
    }

    public void setCodeCivilite(String codeCivilite) {
        this.codeCivilite = codeCivilite;
    }

    public void setIdIntPers(String idIntPers) {
        this.idIntPers = idIntPers;
    }

    public void setInCptDemo(String inCptDemo) {
        this.inCptDemo = inCptDemo;
    }

    public void setNomPersonne(String nomPersonne) {
        this.nomPersonne = nomPersonne;
    }

    public void setNumeroTel(String numeroTel) {
        this.numeroTel = numeroTel;
    }

    public void setPrenomPersonne(String prenomPersonne) {
        this.prenomPersonne = prenomPersonne;
    }
}
