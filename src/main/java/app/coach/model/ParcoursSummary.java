/*
 * Immutable top of the parcours hierarchy: an id, a name, an external int id and a non-null list
 * of ParcoursCategory, each of which may hold Parcours entries. Only the category list has a
 * getter. Equality and hashing cascade through the list into every category and every parcours it
 * holds, so comparing two summaries can walk the whole tree.
 */
package app.coach.model;

import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class ParcoursSummary {
  private final int id;
  @NotNull
  private final String name;
  /**
   * Kept apart from id, and both must match for equals to hold.
   */
  private final int externalId;
  @NotNull
  private final List<ParcoursCategory> categories;

  public ParcoursSummary(
      int id,
      @NotNull String name,
      int externalId,
      @NotNull List<ParcoursCategory> categories
  ) {
    super();
    this.id = id;
    this.name = name;
    this.externalId = externalId;
    this.categories = categories;
  }

  @NotNull
  public List<ParcoursCategory> getCategories() {
    return categories;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursSummary)) return false;
    final ParcoursSummary that = (ParcoursSummary) other;
    if (id != that.id) return false;
    if (!name.equals(that.name)) return false;
    if (externalId != that.externalId) return false;
    if (!categories.equals(that.categories)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = id;
    result = 31 * result + name.hashCode();
    result = 31 * result + externalId;
    result = 31 * result + categories.hashCode();
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ParcoursSummary(id=" + id + ", name=" + name + ", externalId=" + externalId + ", categories=" + categories + ')';
  }
}
