/*
 * Immutable bundle for one parcours type within a category, carrying its ParcoursSeance sessions
 * and ParcoursTool tools. Only the two lists have getters; the type and category ids and names are
 * read only by equals, hashCode and toString. All six fields are non-null by annotation, and
 * equals and hashCode call methods on them directly, so a null passed in surfaces as a
 * NullPointerException there rather than in the constructor.
 */
package app.coach.model;

import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class ParcoursData {
  private final int parcoursTypeId;
  @NotNull
  private final String parcoursTypeName;
  private final int categoryId;
  @NotNull
  private final String categoryName;
  @NotNull
  private final List<ParcoursSeance> seances;
  @NotNull
  private final List<ParcoursTool> outils;

  public ParcoursData(
      int parcoursTypeId,
      @NotNull String parcoursTypeName,
      int categoryId,
      @NotNull String categoryName,
      @NotNull List<ParcoursSeance> seances,
      @NotNull List<ParcoursTool> outils
  ) {
    super();
    this.parcoursTypeId = parcoursTypeId;
    this.parcoursTypeName = parcoursTypeName;
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.seances = seances;
    this.outils = outils;
  }

  @NotNull
  public List<ParcoursSeance> getSeances() {
    return seances;
  }

  @NotNull
  public List<ParcoursTool> getOutils() {
    return outils;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursData)) return false;
    final ParcoursData that = (ParcoursData) other;
    if (parcoursTypeId != that.parcoursTypeId) return false;
    if (!parcoursTypeName.equals(that.parcoursTypeName)) return false;
    if (categoryId != that.categoryId) return false;
    if (!categoryName.equals(that.categoryName)) return false;
    // List equality is element-wise and ordered, so the same sessions in a different order make
    // two instances unequal.
    if (!seances.equals(that.seances)) return false;
    if (!outils.equals(that.outils)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Ints enter the hash directly as 31 * result + value, while strings and lists contribute
    // their own hashCode.
    int result = parcoursTypeId;
    result = 31 * result + parcoursTypeName.hashCode();
    result = 31 * result + categoryId;
    result = 31 * result + categoryName.hashCode();
    result = 31 * result + seances.hashCode();
    result = 31 * result + outils.hashCode();
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ParcoursData(parcoursTypeId=" + parcoursTypeId + ", parcoursTypeName=" + parcoursTypeName + ", categoryId=" + categoryId + ", categoryName=" + categoryName + ", seances=" + seances + ", outils=" + outils + ')';
  }
}
