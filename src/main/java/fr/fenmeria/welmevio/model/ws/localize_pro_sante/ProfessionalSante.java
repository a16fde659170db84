/*
 * One search result, filled by Gson with field names used as JSON keys. Identity rests on
 * id_resmed alone: equals and hashCode both use it, so two results with the same id but a
 * different distance or address count as equal in a Set or for List.contains.
 */
package fr.fenmeria.welmevio.model.ws.localize_pro_sante;

import java.util.List;

public class ProfessionalSante {
  private Adresse adresse;
  private String categorieLib;
  /**
   * A primitive float, so it reads 0 when the JSON omits distance_km.
   */
  private float distance_km;
  private Geoloc geoloc;
  private String id_resmed;
  private InfoContact infos_contact;
  private List<String> options;
  private String rais_soc;

  @Override
  public boolean equals(Object o) {
    if (o instanceof ProfessionalSante) {
      ProfessionalSante anotherPros = (ProfessionalSante) o;
      // id_resmed of this object must be set, since its equals is called; a null id on the other
      // object just yields false.
      return id_resmed.equals(anotherPros.getId_resmed());
    }

    return false;
  }

  public Adresse getAdresse() {
    return adresse;
  }

  public String getCategorieLib() {
    return categorieLib;
  }

  public float getDistance_km() {
    return distance_km;
  }

  public Geoloc getGeoloc() {
    return geoloc;
  }

  public String getId_resmed() {
    return id_resmed;
  }

  public InfoContact getInfos_contact() {
    return infos_contact;
  }

  public List<String> getOptions() {
    return options;
  }

  public String getRais_soc() {
    return rais_soc;
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals by hashing the same id_resmed, which must be set here too.
    return id_resmed.hashCode();
  }

  public void setAdresse(Adresse adresse) {
    this.adresse = adresse;
  }

  public void setCategorieLib(String categorieLib) {
    this.categorieLib = categorieLib;
  }

  public void setDistance_km(float distance_km) {
    this.distance_km = distance_km;
  }

  public void setGeoloc(Geoloc geoloc) {
    this.geoloc = geoloc;
  }

  public void setId_resmed(String id_resmed) {
    this.id_resmed = id_resmed;
  }

  public void setInfos_contact(InfoContact infos_contact) {
    this.infos_contact = infos_contact;
  }

  public void setOptions(List<String> options) {
    this.options = options;
  }

  public void setRais_soc(String rais_soc) {
    this.rais_soc = rais_soc;
  }
}
