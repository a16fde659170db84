/*
 * Holds one parcours as shown in the interface: fixed catalogue data plus two mutable states,
 * favourite and progress, that ParcoursKt sets. The masked constructor fills defaults for the two
 * states, copy and copy$default build modified instances, and compareTo orders unfinished before
 * finished. equals and hashCode cover every field, including the mutable states, so an instance's
 * hash changes when either setter runs and it should not be changed while held as a key in a
 * hash-based collection.
 */
package app.seance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ParcoursUIData implements Comparable<app.seance.ParcoursUIData> {
    
    /**
     * Favourite flag; ParcoursKt derives it from the stored favourites set of ids.
     */
    public enum FavorisState {
        FAVORIS,
        NO_FAVORIS
    }
    
    /**
     * Progress; ParcoursKt picks it from stored finished records and séance entries and keeps
     * those stores in step.
     */
    public enum AvancementState {
        NOT_STARTED,
        STARTED,
        FINISHED
    }
    
    private final int id;
    @NonNull private final String title;
    @NonNull private final String description;
    @NonNull private final String category;
    @NonNull private final String imageUrl;
    @NonNull private final Date dateAjout;
    /**
     * May be null; ParcoursKt then uses the text null in its keys and stored records.
     */
    @Nullable private final Date updatedDate;
    /**
     * Expected séance count; when null, ParcoursKt.updateState falls back to a server-provided
     * count.
     */
    @Nullable private final Integer numberOfSeances;
    
    /**
     * Mutable, unlike the other fields, so the same object can show a changed state.
     */
    @NonNull private FavorisState stateFavoris;
    @NonNull private AvancementState stateAvancement;
    
    /**
     * The nullable inputs updatedDate and numberOfSeances are stored unchecked; every non-null
     * parameter is checked before any field is written.
     */
    public ParcoursUIData(int id, @NonNull String title, @NonNull String description, @NonNull String category, @NonNull String imageUrl, @NonNull Date dateAjout, @Nullable Date updatedDate, @Nullable Integer numberOfSeances, @NonNull FavorisState stateFavoris, @NonNull AvancementState stateAvancement) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(dateAjout, "dateAjout");
        Intrinsics.checkNotNullParameter(stateFavoris, "stateFavoris");
        Intrinsics.checkNotNullParameter(stateAvancement, "stateAvancement");
        this.id = id;
        this.title = title;
        this.description = description;
        this.category = category;
        this.imageUrl = imageUrl;
        this.dateAjout = dateAjout;
        this.updatedDate = updatedDate;
        this.numberOfSeances = numberOfSeances;
        this.stateFavoris = stateFavoris;
        this.stateAvancement = stateAvancement;
    }
    
    public /* synthetic */ ParcoursUIData(int id, String title, String description, String category, String imageUrl, Date dateAjout, Date updatedDate, Integer numberOfSeances, FavorisState stateFavoris, AvancementState stateAvancement, int mask, DefaultConstructorMarker marker) {
        // Bit 0x100 replaces stateFavoris with NO_FAVORIS and bit 0x200 replaces stateAvancement
        // with NOT_STARTED; other bits are ignored, so mask 0x300 yields a parcours neither
        // favourite nor started whatever was passed.
        this(id, title, description, category, imageUrl, dateAjout, updatedDate, numberOfSeances, (mask & 0x100) != 0 ? FavorisState.NO_FAVORIS : stateFavoris, (mask & 0x200) != 0 ? AvancementState.NOT_STARTED : stateAvancement);
    }
    
    // Each set bit of mask keeps the current value of the matching field
    public static /* synthetic */ app.seance.ParcoursUIData copy$default(app.seance.ParcoursUIData data, int id, String title, String description, String category, String imageUrl, Date dateAjout, Date updatedDate, Integer numberOfSeances, FavorisState stateFavoris, AvancementState stateAvancement, int mask, Object marker) {
        // Example: mask 0x300 keeps both states of data and takes the eight other fields from the
        // arguments; mask 0 takes every field from the arguments.
        return data.copy((mask & 1) != 0 ? data.id : id, (mask & 2) != 0 ? data.title : title, (mask & 4) != 0 ? data.description : description,
                (mask & 8) != 0 ? data.category : category, (mask & 0x10) != 0 ? data.imageUrl : imageUrl, (mask & 0x20) != 0 ? data.dateAjout : dateAjout,
                (mask & 0x40) != 0 ? data.updatedDate : updatedDate, (mask & 0x80) != 0 ? data.numberOfSeances : numberOfSeances, (mask & 0x100) != 0 ? data.stateFavoris : stateFavoris,
                (mask & 0x200) != 0 ? data.stateAvancement : stateAvancement);
    }
    
    @Override public int compareTo(@NonNull app.seance.ParcoursUIData other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only progress is compared: finished sorts after any unfinished one, and two finished or
        // two unfinished parcours compare equal, so a stable sort keeps their relative order.
        // Example: FINISHED A, STARTED B, NOT_STARTED C sorts to B, C, A.
        if (this.stateAvancement == AvancementState.FINISHED) {
            return other.stateAvancement == AvancementState.FINISHED ? 0 : 1;
        } else {
            return other.stateAvancement == AvancementState.FINISHED ? -1 : 0;
        }
    }
    
    @NonNull public final app.seance.ParcoursUIData copy(int id, @NonNull String title, @NonNull String description, @NonNull String category, @NonNull String imageUrl, @NonNull Date dateAjout, @Nullable Date updatedDate, @Nullable Integer numberOfSeances, @NonNull FavorisState stateFavoris, @NonNull AvancementState stateAvancement) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(dateAjout, "dateAjout");
        Intrinsics.checkNotNullParameter(stateFavoris, "stateFavoris");
        Intrinsics.checkNotNullParameter(stateAvancement, "stateAvancement");
        // Builds a new object; the receiver, including its mutable states, is not changed.
        return new app.seance.ParcoursUIData(id, title, description, category, imageUrl, dateAjout, updatedDate, numberOfSeances, stateFavoris, stateAvancement);
    }
    
    // === Getters / Setters ===
    
    public final int getId() { return id; }
    @NonNull public final String getTitle() { return title; }
    @NonNull public final String getDescription() { return description; }
    @NonNull public final String getCategory() { return category; }
    @NonNull public final String getImageUrl() { return imageUrl; }
    @NonNull public final Date getDateAjout() { return dateAjout; }
    @Nullable public final Date getUpdatedDate() { return updatedDate; }
    @Nullable public final Integer getNumberOfSeances() { return numberOfSeances; }
    @NonNull public final FavorisState getStateFavoris() { return stateFavoris; }
    /**
     * Changes only the in-memory value; nothing is stored.
     */
    public final void setStateFavoris(@NonNull FavorisState value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.stateFavoris = value;
    }
    @NonNull public final AvancementState getStateAvancement() { return stateAvancement; }
    /**
     * In-memory only; ParcoursKt.markFinished, markStarted and markNotStarted call this and also
     * update the stored records.
     */
    public final void setStateAvancement(@NonNull AvancementState value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.stateAvancement = value;
    }
    
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof app.seance.ParcoursUIData)) return false;
        app.seance.ParcoursUIData other = (app.seance.ParcoursUIData) o;
        if (this.id != other.id) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (!Intrinsics.areEqual(this.category, other.category)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.dateAjout, other.dateAjout)) return false;
        if (!Intrinsics.areEqual(this.updatedDate, other.updatedDate)) return false;
        if (!Intrinsics.areEqual(this.numberOfSeances, other.numberOfSeances)) return false;
        if (this.stateFavoris != other.stateFavoris) return false;
        return this.stateAvancement == other.stateAvancement;
    }
    
    @Override public int hashCode() {
        // Starts from id and folds each field with multiplier 31 in declaration order; a null date
        // or count adds 0.
        int result = id;
        result = result * 31 + title.hashCode();
        result = result * 31 + description.hashCode();
        result = result * 31 + category.hashCode();
        result = result * 31 + imageUrl.hashCode();
        result = result * 31 + dateAjout.hashCode();
        result = result * 31 + (updatedDate == null ? 0 : updatedDate.hashCode());
        result = result * 31 + (numberOfSeances == null ? 0 : numberOfSeances.hashCode());
        result = result * 31 + stateFavoris.hashCode();
        result = result * 31 + stateAvancement.hashCode();
        return result;
    }
    
    @NonNull @Override public String toString() {
        return "ParcoursUIData(id=" + id + ", title=" + title + ", description=" + description + ", category=" + category + ", imageUrl=" + imageUrl + ", dateAjout=" + dateAjout + ", updatedDate=" + updatedDate + ", numberOfSeances=" + numberOfSeances + ", stateFavoris=" + stateFavoris + ", stateAvancement=" + stateAvancement + ")";
    }
}
