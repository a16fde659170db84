package app.coach.model;

import java.util.Objects;
import org.jetbrains.annotations.NotNull;

/**
 * Display parameters of one tool: its colour, the name of its SVG icon, an external link
 * (content) and a video file name (path); an unused link or path is empty.
 */
public final class ParcoursOutilParams {
  @NotNull
  private final String color;
  @NotNull
  private final String svg;
  @NotNull
  private final String content;
  @NotNull
  private final String path;

  public ParcoursOutilParams(@NotNull String color, @NotNull String svg, @NotNull String content, @NotNull String path) {
    super();
    this.color = color;
    this.svg = svg;
    this.content = content;
    this.path = path;
  }

  @NotNull
  public String getColor() {
    return color;
  }

  @NotNull
  public String getSvg() {
    return svg;
  }

  @NotNull
  public String getContent() {
    return content;
  }

  @NotNull
  public String getPath() {
    return path;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursOutilParams)) return false;
    final ParcoursOutilParams that = (ParcoursOutilParams) other;
    return color.equals(that.color) && svg.equals(that.svg) && content.equals(that.content) && path.equals(that.path);
  }

  @Override
  public int hashCode() {
    return Objects.hash(color, svg, content, path);
  }

  @Override
  public String toString() {
    return "ParcoursOutilParams(color=" + color + ", svg=" + svg + ", content=" + content + ", path=" + path + ')';
  }
}
