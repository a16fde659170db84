/*
 * Holds a seance: id, title, description, an optional image path and content, and a mutable
 * progress state. Equality and hashing cover all six fields, including the state. copy builds a
 * new instance, with a mask choosing which fields come from the existing one.
 */
package app.seance;

public final class Seance {

    private final int id;
    private final String title;
    private final String description;
    private final String imagePath;
    private final String content;
    /**
     * The only mutable field. SeanceKt.updateStates sets it from the saved preferences.
     */
    private Seance.Advancement stateAvancement;

    public final Seance copy(int id, String title, String description, String imagePath, String content, Seance.Advancement stateAvancement) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateAvancement, "stateAvancement");
        return new Seance(id, title, description, imagePath, content, stateAvancement);
    }

    /**
     * Each set mask bit keeps the existing value: 1 id, 2 title, 4 description, 8 imagePath, 0x10
     * content, 0x20 state. With mask 0x3E only the passed id is used, so copy(s, 7, null, null,
     * null, null, null, 0x3E, null) gives s with id 7. marker is not read.
     */
    public static Seance copy(Seance seance, int id, String title, String description, String imagePath,
                              String content, Seance.Advancement stateAvancement, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = seance.id;
        }
        if ((mask & 2) != 0) {
            title = seance.title;
        }
        if ((mask & 4) != 0) {
            description = seance.description;
        }
        if ((mask & 8) != 0) {
            imagePath = seance.imagePath;
        }
        if ((mask & 0x10) != 0) {
            content = seance.content;
        }
        if ((mask & 0x20) != 0) {
            stateAvancement = seance.stateAvancement;
        }
        // The non-null checks of the instance copy run on the merged values. A clear bit with a
        // null title, description or state fails there.
        return seance.copy(id, title, description, imagePath, content, stateAvancement);
    }

    @Override
    public String toString() {
        return "SeanceUIData(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", imagePath=" + this.imagePath + ", content=" + this.content + ", stateAvancement=" + this.stateAvancement + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Seance)) {
            return false;
        }
        Seance seance = (Seance)object;
        if (this.id != seance.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, seance.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, seance.description)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.imagePath, seance.imagePath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, seance.content)) {
            return false;
        }
        // The enum state is compared by reference. Through areEqual, a null imagePath or content
        // on both sides still matches.
        return this.stateAvancement == seance.stateAvancement;
    }

    public Seance(int id, String title, String description, String imagePath, String content, Seance.Advancement stateAvancement) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateAvancement, "stateAvancement");
        this.id = id;
        this.title = title;
        this.description = description;
        this.imagePath = imagePath;
        this.content = content;
        this.stateAvancement = stateAvancement;
    }

    // Bit 0x20 of the mask selects the default state NOT_STARTED
    public Seance(int id, String title, String description, String imagePath, String content, Seance.Advancement stateAvancement, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Mask bits other than 0x20 have no effect here, and title and description must still be
        // non-null.
        this(id, title, description, imagePath, content,
                (mask & 0x20) != 0 ? Seance.Advancement.NOT_STARTED : stateAvancement);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with the multiplier 31. A null imagePath or content adds 0.
        int result = this.id;
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.description.hashCode();
        result *= 31;
        String imagePath = this.imagePath;
        result = (result + (imagePath == null ? 0 : imagePath.hashCode())) * 31;
        String content = this.content;
        result += content == null ? 0 : content.hashCode();
        return result * 31 + this.stateAvancement.hashCode();
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The state takes part in equals and hashCode, so setting it changes both for this instance.
     */
    public final void setStateAvancement(Seance.Advancement advancement) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advancement, "<set-?>");
        this.stateAvancement = advancement;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final Seance.Advancement getStateAvancement() {
        return this.stateAvancement;
    }

    public static enum Advancement {
        NOT_STARTED,
        FINISHED;

        private Advancement() {
        }
    }
}
