/*
 * Immutable named category with an int id and an optional list of Parcours entries, grouped under
 * ParcoursSummary.getCategories. The id has no getter and is read only by equals, hashCode and
 * toString. A null list equals only another null list and hashes as 0.
 */
package app.coach.model;

import java.util.List;
import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParcoursCategory {
  private final int id;
  @NotNull
  private final String name;
  /**
   * Null and an empty list are distinct: equals returns false between a category holding null and
   * one holding an empty list.
   */
  @Nullable
  private final List<Parcours> parcours;

  public ParcoursCategory(
      int id,
      @NotNull String name,
      @Nullable List<Parcours> parcours
  ) {
    super();
    this.id = id;
    this.name = name;
    this.parcours = parcours;
  }

  @NotNull
  public String getName() {
    return name;
  }

  @Nullable
  public List<Parcours> getParcours() {
    return parcours;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursCategory)) return false;
    final ParcoursCategory that = (ParcoursCategory) other;
    if (id != that.id) return false;
    if (!name.equals(that.name)) return false;
    if (!Objects.equals(parcours, that.parcours)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = id;
    result = 31 * result + name.hashCode();
    result = 31 * result + (parcours != null ? parcours.hashCode() : 0);
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ParcoursCategorie(id=" + id + ", name=" + name + ", parcours=" + parcours + ')';
  }
}
