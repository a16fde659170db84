/*
 * Static helpers that turn a ParcoursTool's params into UI values: an SVG file path, a source type
 * and a content string. resolveSourceType and resolveContentPath share one precedence, content
 * before path. A VIDEO tool therefore always gets a video-prefixed path, a tool with content is
 * EXTERNAL and gets the raw content, and a tool with neither is EXTERNAL with an empty string.
 */
package app.coach.model;

import app.media.MediaPath;
import app.seance.OutilUIData;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ParcoursToolKt {
  @NotNull
  public static final String resolveSvgPath(@NotNull final ParcoursTool parcoursTool) {
    // Rejects a null tool up front, naming it <this> in the exception message.
    Intrinsics.checkNotNullParameter(parcoursTool, "<this>");
    // Joins the SVG base path, the svg name and a .svg suffix with no separator added, so an svg
    // name of icon yields the base path followed directly by icon.svg.
    return MediaPath.SVG.getPath() + parcoursTool.getParams().getSvg() + ".svg";
  }

  @NotNull
  public static final OutilUIData.OutilType resolveSourceType(@NotNull final ParcoursTool parcoursTool) {
    Intrinsics.checkNotNullParameter(parcoursTool, "<this>");
    // VIDEO only when a path is set and no inline content takes precedence, as in
    // resolveContentPath.
    boolean hasPath = parcoursTool.getParams().getPath().length() > 0
        && parcoursTool.getParams().getContent().length() == 0;
    if (hasPath) {
      return OutilUIData.OutilType.VIDEO;
    }

    return OutilUIData.OutilType.EXTERNAL;
  }

  // Inline content wins over a video path; neither gives an empty string.
  @NotNull
  public static final String resolveContentPath(@NotNull final ParcoursTool parcoursTool) {
    Intrinsics.checkNotNullParameter(parcoursTool, "<this>");
    String contentPath;
    if (parcoursTool.getParams().getContent().length() > 0) {
      contentPath = parcoursTool.getParams().getContent();
    } else if (parcoursTool.getParams().getPath().length() > 0) {
      contentPath = MediaPath.VIDEO.getPath() + parcoursTool.getParams().getPath();
    } else {
      contentPath = "";
    }
    return contentPath;
  }
}
