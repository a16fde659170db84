/*
 * Immutable pair of a required description and an optional image string used as a ParcoursSeance's
 * params. Equality and hashing use both fields; a null image equals only another null image and
 * hashes as 0.
 */
package app.coach.model;

import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParcoursSeanceParams {
  @NotNull
  private final String description;
  /**
   * Nullable, unlike ParcoursParams.imagePath, so callers of getImage must handle null.
   */
  @Nullable
  private final String image;


  public ParcoursSeanceParams(@NotNull String description, @Nullable String image) {
    super();
    this.description = description;
    this.image = image;
  }

  @NotNull
  public String getDescription() {
    return description;
  }

  @Nullable
  public String getImage() {
    return image;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursSeanceParams)) return false;
    final ParcoursSeanceParams that = (ParcoursSeanceParams) other;
    if (!description.equals(that.description)) return false;
    if (!Objects.equals(image, that.image)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // With a null image the result is description.hashCode() * 31.
    int result = description.hashCode();
    result = 31 * result + (image != null ? image.hashCode() : 0);
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ParcoursSeanceParams(description=" + description + ", image=" + image + ')';
  }
}
