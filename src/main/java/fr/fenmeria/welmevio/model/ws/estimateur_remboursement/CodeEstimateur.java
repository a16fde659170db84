/*
 * Holds a code and its label, codeGarantieEstimateur and libelleGarantieEstimateur, filled by Gson
 * from the JSON keys cdGarEtm and liGarEtm.
 */
package fr.fenmeria.welmevio.model.ws.estimateur_remboursement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeEstimateur {
  @Expose
  @SerializedName("cdGarEtm")
  private String codeGarantieEstimateur;

  @Expose
  @SerializedName("liGarEtm")
  private String libelleGarantieEstimateur;

  public String getCodeGarantieEstimateur() {
    return codeGarantieEstimateur;
  }

  public String getLibelleGarantieEstimateur() {
    return libelleGarantieEstimateur;
  }

  public void setCodeGarantieEstimateur(String codeGarantieEstimateur) {
    this.codeGarantieEstimateur = codeGarantieEstimateur;
  }

  public void setLibelleGarantieEstimateur(String libelleGarantieEstimateur) {
    this.libelleGarantieEstimateur = libelleGarantieEstimateur;
  }
}
