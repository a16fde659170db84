/*
 * Value record of one completed parcours, stored by ParcoursKt as a JSON list in preferences and
 * read back with Gson, which maps the three field names to JSON keys. Two records are equal only
 * when id, updatedDate text and numberOfSeances all match.
 */
package app.seance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FinishedInfos {
    
    private final int id;
    /**
     * Holds the parcours update date already turned into text, so lookups compare strings; a
     * missing date is stored as the text null produced by String.valueOf.
     */
    @NonNull private final String updatedDate;
    @Nullable private final Integer numberOfSeances;
    
    public FinishedInfos(int id, @NonNull String updatedDate, @Nullable Integer numberOfSeances) {
        Intrinsics.checkNotNullParameter(updatedDate, "updatedDate");
        this.id = id;
        this.updatedDate = updatedDate;
        this.numberOfSeances = numberOfSeances;
    }
    
    public final int getId() { return id; }
    @NonNull public final String getUpdatedDate() { return updatedDate; }
    
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof app.seance.FinishedInfos)) return false;
        app.seance.FinishedInfos other = (app.seance.FinishedInfos) o;
        if (this.id != other.id) return false;
        if (!Intrinsics.areEqual(this.updatedDate, other.updatedDate)) return false;
        return Intrinsics.areEqual(this.numberOfSeances, other.numberOfSeances);
    }
    
    @Override public int hashCode() {
        int result = id;
        result = result * 31 + updatedDate.hashCode();
        result = result * 31 + (numberOfSeances == null ? 0 : numberOfSeances.hashCode());
        return result;
    }
    
    @NonNull @Override public String toString() {
        return "ParcoursFinishedInfos(id=" + id + ", updatedDate=" + updatedDate + ", numberOfSeances=" + numberOfSeances + ")";
    }
}
