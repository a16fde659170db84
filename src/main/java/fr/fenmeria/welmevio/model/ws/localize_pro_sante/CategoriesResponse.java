/*
 * Wrapper Gson fills from the category endpoint; categories stays null when the JSON lacks that
 * key.
 */
package fr.fenmeria.welmevio.model.ws.localize_pro_sante;

import java.util.List;

public class CategoriesResponse {

  private List<CategorieProSante> categories;

  public List<CategorieProSante> getCategories() {
    return categories;
  }

  public void setCategories(List<CategorieProSante> categories) {
    this.categories = categories;
  }
}
