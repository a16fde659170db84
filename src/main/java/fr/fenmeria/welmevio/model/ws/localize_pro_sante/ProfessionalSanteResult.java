/*
 * One page of results returned by both search endpoints. The JSON array under key ps lands in
 * prosSante through @SerializedName; every other field takes its key from its own name.
 */
package fr.fenmeria.welmevio.model.ws.localize_pro_sante;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfessionalSanteResult {
  private String cat_ps;
  /**
   * pagination and resultats_nb are primitive ints, so missing keys give 0, not null.
   */
  private int pagination;
  @SerializedName("ps")
  private List<ProfessionalSante> prosSante;

  private int resultats_nb;
  private String status;

  public String getCat_ps() {
    return cat_ps;
  }
  public int getPagination() {
    return pagination;
  }
  public List<ProfessionalSante> getProsSante() {
    return prosSante;
  }
  public int getResultats_nb() {
    return resultats_nb;
  }
  public String getStatus() {
    return status;
  }
  public void setCat_ps(String cat_ps) {
    this.cat_ps = cat_ps;
  }
  public void setPagination(int pagination) {
    this.pagination = pagination;
  }
  public void setProsSante(List<ProfessionalSante> prosSante) {
    this.prosSante = prosSante;
  }
  public void setResultats_nb(int resultats_nb) {
    this.resultats_nb = resultats_nb;
  }
  public void setStatus(String status) {
    this.status = status;
  }

}
