/*
 * Immutable pair of non-null title and body texts whose equality, hash and string form are all
 * derived from both fields.
 */
package sso.webview;

import kotlin.jvm.internal.Intrinsics;

public final class SanteHeaderItem {
  private final String title;

  private final String body;

  public SanteHeaderItem(String title, String body) {
    // A null title or body throws here, so later hashCode calls never meet null fields.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(body, "body");
    this.title = title;
    this.body = body;
  }

  public final String getTitle() {
    return title;
  }

  public final String getBody() {
    return body;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof SanteHeaderItem))
      return false;
    SanteHeaderItem santeHeaderItem = (SanteHeaderItem)other;
    if (!Intrinsics.areEqual(title, santeHeaderItem.title))
      return false;
    if (!Intrinsics.areEqual(body, santeHeaderItem.body))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: title "a" (hash 97) and body "b" (hash 98) give 97*31 + 98 = 3105.
    return title.hashCode() * 31 + body.hashCode();
  }

  @Override
  public String toString() {
    return "SanteHeaderItem(title=" + title + ", body=" + body + ")";
  }
}
