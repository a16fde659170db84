/*
 * Immutable tool entry with an int id, a name and a ParcoursOutilParams block, listed in
 * ParcoursData.getOutils. ParcoursToolKt reads the params object to build the SVG, video and
 * content paths. Equality and hashing cover all three fields.
 */
package app.coach.model;

import org.jetbrains.annotations.NotNull;

public final class ParcoursTool {
  private final int id;
  @NotNull
  private final String name;
  @NotNull
  private final ParcoursOutilParams params;

  public ParcoursTool(
      int id,
      @NotNull String name,
      @NotNull ParcoursOutilParams params
  ) {
    super();
    this.id = id;
    this.name = name;
    this.params = params;
  }

  public int getId() {
    return id;
  }

  @NotNull
  public String getName() {
    return name;
  }

  @NotNull
  public ParcoursOutilParams getParams() {
    return params;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursTool)) return false;
    final ParcoursTool that = (ParcoursTool) other;
    if (id != that.id) return false;
    if (!name.equals(that.name)) return false;
    // Delegates to ParcoursOutilParams.equals, so that class's rules decide whether two tools with
    // the same id and name are equal.
    if (!params.equals(that.params)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = id;
    result = 31 * result + name.hashCode();
    result = 31 * result + params.hashCode();
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ParcoursOutil(id=" + id + ", name=" + name + ", params=" + params + ')';
  }
}
