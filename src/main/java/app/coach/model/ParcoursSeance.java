/*
 * Immutable record of one session in a parcours: an id, a date, display params, a session type id
 * and name, plus optional content and an optional back-reference to its parcours by id and name.
 * ParcoursData holds lists of these. Getters expose only the id, params, name and content; the
 * date, type id and parcours reference are read only by equals, hashCode and toString. Equality
 * compares all eight fields, using Objects.equals for the three nullable ones.
 */
package app.coach.model;

import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParcoursSeance {
  private final int id;
  @NotNull
  private final ParcoursDate date;
  @NotNull
  private final ParcoursSeanceParams params;
  private final int seanceTypeId;
  @NotNull
  private final String seanceName;
  @Nullable
  private final String content;
  /**
   * Boxed Integer so a session can exist without a parcours reference. Null here hashes as 0 and
   * equals only null.
   */
  @Nullable
  private final Integer parcoursId;
  @Nullable
  private final String parcoursName;

  public ParcoursSeance(
      int id,
      @NotNull ParcoursDate date,
      @NotNull ParcoursSeanceParams params,
      int seanceTypeId,
      @NotNull String seanceName,
      @Nullable String content,
      @Nullable Integer parcoursId,
      @Nullable String parcoursName
  ) {
    super();
    this.id = id;
    this.date = date;
    this.params = params;
    this.seanceTypeId = seanceTypeId;
    this.seanceName = seanceName;
    this.content = content;
    this.parcoursId = parcoursId;
    this.parcoursName = parcoursName;
  }

  public int getId() {
    return id;
  }

  @NotNull
  public ParcoursSeanceParams getParams() {
    return params;
  }

  @NotNull
  public String getSeanceName() {
    return seanceName;
  }

  @Nullable
  public String getContent() {
    return content;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursSeance)) return false;
    final ParcoursSeance that = (ParcoursSeance) other;
    if (id != that.id) return false;
    if (!date.equals(that.date)) return false;
    if (!params.equals(that.params)) return false;
    if (seanceTypeId != that.seanceTypeId) return false;
    if (!seanceName.equals(that.seanceName)) return false;
    // Objects.equals treats two null contents as equal, and a null content against any string as
    // unequal.
    if (!Objects.equals(content, that.content)) return false;
    if (!Objects.equals(parcoursId, that.parcoursId)) return false;
    if (!Objects.equals(parcoursName, that.parcoursName)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same seed-and-fold scheme as the other model classes, in field declaration order,
    // with absent nullable fields adding 0.
    int result = id;
    result = 31 * result + date.hashCode();
    result = 31 * result + params.hashCode();
    result = 31 * result + seanceTypeId;
    result = 31 * result + seanceName.hashCode();
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (parcoursId != null ? parcoursId.hashCode() : 0);
    result = 31 * result + (parcoursName != null ? parcoursName.hashCode() : 0);
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ParcoursSeance(id=" + id + ", date=" + date + ", params=" + params + ", seanceTypeId=" + seanceTypeId + ", seanceName=" + seanceName + ", content=" + content + ", parcoursId=" + parcoursId + ", parcoursName=" + parcoursName + ')';
  }
}
