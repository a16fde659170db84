/*
 * Immutable value for one parcours: an int id, a name, a creation ParcoursDate, a list of
 * ParcoursParams, and an optional update date and session count. Fields are set once in the
 * constructor and read through getters. The params list is stored as the reference passed in, so
 * later changes to that list show through getParams and alter equals and hashCode. Equality
 * compares every field, using Objects.equals for the two nullable ones, and hashCode combines the
 * same fields in the same order so equal instances hash alike.
 */
package app.coach.model;

import java.util.List;
import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Parcours {
  private final int id;
  @NotNull
  private final String name;
  @NotNull
  private final ParcoursDate date;
  @NotNull
  private final List<ParcoursParams> params;
  @Nullable
  private final ParcoursDate updatedDate;
  /**
   * Boxed so it can be null; equals treats a null count and a count of 0 as different values.
   */
  @Nullable
  private final Integer numberOfSeances;

  public Parcours(
      int id,
      @NotNull String name,
      @NotNull ParcoursDate date,
      @NotNull List<ParcoursParams> params,
      @Nullable ParcoursDate updatedDate,
      @Nullable Integer numberOfSeances
  ) {
    super();
    this.id = id;
    this.name = name;
    this.date = date;
    this.params = params;
    this.updatedDate = updatedDate;
    this.numberOfSeances = numberOfSeances;
  }

  public int getId() {
    return id;
  }

  @NotNull
  public String getName() {
    return name;
  }

  @NotNull
  public ParcoursDate getDate() {
    return date;
  }

  @NotNull
  public List<ParcoursParams> getParams() {
    return params;
  }

  @Nullable
  public ParcoursDate getUpdatedDate() {
    return updatedDate;
  }

  @Nullable
  public Integer getNumberOfSeances() {
    return numberOfSeances;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof Parcours)) return false;
    final Parcours that = (Parcours) other;
    if (id != that.id) return false;
    if (!name.equals(that.name)) return false;
    if (!date.equals(that.date)) return false;
    if (!params.equals(that.params)) return false;
    if (!Objects.equals(updatedDate, that.updatedDate)) return false;
    if (!Objects.equals(numberOfSeances, that.numberOfSeances)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Seeds with id, then folds in each field as 31 * result + field hash, with a null nullable
    // field adding 0. For id 1 and a name hash of 5, the first fold gives 31 + 5 = 36. Overflow
    // wraps around.
    int result = id;
    result = 31 * result + name.hashCode();
    result = 31 * result + date.hashCode();
    result = 31 * result + params.hashCode();
    result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
    result = 31 * result + (numberOfSeances != null ? numberOfSeances.hashCode() : 0);
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "Parcours(id=" + id + ", name=" + name + ", date=" + date + ", params=" + params + ", updatedDate=" + updatedDate + ", numberOfSeances=" + numberOfSeances + ')';
  }
}
