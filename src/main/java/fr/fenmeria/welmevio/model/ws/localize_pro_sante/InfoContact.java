/*
 * Contact details nested under infos_contact in ProfessionalSante. No field carries
 * @SerializedName, so each field name is the JSON key Gson reads, and renaming one changes the
 * key.
 */
package fr.fenmeria.welmevio.model.ws.localize_pro_sante;

public class InfoContact {
  private String email;
  private String tel_fixe;
  private String tel_num_portab;

  public String getEmail() {
    return email;
  }

  public String getTel_fixe() {
    return tel_fixe;
  }

  public String getTel_num_portab() {
    return tel_num_portab;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setTel_fixe(String tel_fixe) {
    this.tel_fixe = tel_fixe;
  }

  public void setTel_num_portab(String tel_num_portab) {
    this.tel_num_portab = tel_num_portab;
  }
}
