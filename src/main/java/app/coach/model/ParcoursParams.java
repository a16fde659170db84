/*
 * Immutable display settings for a parcours: a description, two font colours, two background
 * colours and an image path, all non-null strings. Only the description and image path have
 * getters; the colour strings are read only by equals, hashCode and toString. Equality is exact,
 * case-sensitive string comparison on all six fields, so the same colour written in different
 * letter case counts as different.
 */
package app.coach.model;

import org.jetbrains.annotations.NotNull;

public final class ParcoursParams {
  @NotNull
  private final String description;
  @NotNull
  private final String fontColor1;
  @NotNull
  private final String fontColor2;
  @NotNull
  private final String backColor1;
  @NotNull
  private final String backColor2;
  @NotNull
  private final String imagePath;

  public ParcoursParams(
      @NotNull String description,
      @NotNull String fontColor1,
      @NotNull String fontColor2,
      @NotNull String backColor1,
      @NotNull String backColor2,
      @NotNull String imagePath
  ) {
    super();
    this.description = description;
    this.fontColor1 = fontColor1;
    this.fontColor2 = fontColor2;
    this.backColor1 = backColor1;
    this.backColor2 = backColor2;
    this.imagePath = imagePath;
  }

  @NotNull
  public String getDescription() {
    return description;
  }

  @NotNull
  public String getImagePath() {
    return imagePath;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursParams)) return false;
    final ParcoursParams that = (ParcoursParams) other;
    if (!description.equals(that.description)) return false;
    if (!fontColor1.equals(that.fontColor1)) return false;
    if (!fontColor2.equals(that.fontColor2)) return false;
    if (!backColor1.equals(that.backColor1)) return false;
    if (!backColor2.equals(that.backColor2)) return false;
    if (!imagePath.equals(that.imagePath)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the six fields in declaration order as 31 * result + field hash. Swapping the
    // fontColor1 and fontColor2 values generally changes the hash, because each position is
    // multiplied by a different power of 31.
    int result = description.hashCode();
    result = 31 * result + fontColor1.hashCode();
    result = 31 * result + fontColor2.hashCode();
    result = 31 * result + backColor1.hashCode();
    result = 31 * result + backColor2.hashCode();
    result = 31 * result + imagePath.hashCode();
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ParcoursParams(description=" + description + ", fontColor1=" + fontColor1 + ", fontColor2=" + fontColor2 + ", backColor1=" + backColor1 + ", backColor2=" + backColor2 + ", imagePath=" + imagePath + ')';
  }
}
