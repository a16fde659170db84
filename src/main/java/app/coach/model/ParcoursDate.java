/*
 * Immutable timestamp paired with a timezone type code and a timezone name, with only the
 * java.util.Date exposed through a getter. Equality requires all three to match, so the same
 * instant with a different timezone string is a different value.
 */
package app.coach.model;

import java.util.Date;
import org.jetbrains.annotations.NotNull;

public final class ParcoursDate {
  @NotNull
  private final Date date;
  private final int timezoneType;
  @NotNull
  private final String timezone;

  public ParcoursDate(@NotNull Date date, int timezoneType, @NotNull String timezone) {
    super();
    this.date = date;
    this.timezoneType = timezoneType;
    this.timezone = timezone;
  }

  @NotNull
  public Date getDate() {
    return date;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ParcoursDate)) return false;
    final ParcoursDate that = (ParcoursDate) other;
    if (!date.equals(that.date)) return false;
    if (timezoneType != that.timezoneType) return false;
    if (!timezone.equals(that.timezone)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = date.hashCode();
    result = 31 * result + timezoneType;
    result = 31 * result + timezone.hashCode();
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "ParcoursDate(date=" + date + ", timezoneType=" + timezoneType + ", timezone=" + timezone + ')';
  }
}
