/*
 * Immutable description of one tool shown in the interface: id, display name, link, svg string,
 * color text, and whether it is a video or an external tool. copy builds a new instance from six
 * given values, and copy$default lets a caller change only some fields by setting mask bits for
 * the ones to keep. Equality and hashing cover all six fields.
 */
package app.seance;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class OutilUIData {
    
    /**
     * VIDEO and EXTERNAL are the only two kinds, so code that switches on type must handle both.
     */
    public enum OutilType {
        VIDEO,
        EXTERNAL
    }
    
    private final int id;
    @NonNull private final String name;
    @NonNull private final String link;
    @NonNull private final String svg;
    @NonNull private final String color;
    @NonNull private final app.seance.OutilUIData.OutilType type;
    
    /**
     * Every reference argument is null-checked before any field is set, so a failed check leaves
     * no partly built object.
     */
    public OutilUIData(int id, @NonNull String name, @NonNull String link, @NonNull String svg, @NonNull String color, @NonNull app.seance.OutilUIData.OutilType type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(svg, "svg");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.name = name;
        this.link = link;
        this.svg = svg;
        this.color = color;
        this.type = type;
    }
    
    // Each set bit of mask keeps the current value of the matching field
    public static /* synthetic */ app.seance.OutilUIData copy$default(app.seance.OutilUIData data, int id, String name, String link, String svg, String color, app.seance.OutilUIData.OutilType type, int mask, Object marker) {
        // For example, mask 0x3E keeps name, link, svg, color and type from data and takes only
        // the new id; the marker argument is never read.
        return data.copy((mask & 1) != 0 ? data.id : id, (mask & 2) != 0 ? data.name : name, (mask & 4) != 0 ? data.link : link,
                (mask & 8) != 0 ? data.svg : svg, (mask & 0x10) != 0 ? data.color : color, (mask & 0x20) != 0 ? data.type : type);
    }
    
    /**
     * Checks the reference arguments before building the new instance; the receiver itself is left
     * unchanged.
     */
    @NonNull public final app.seance.OutilUIData copy(int id, @NonNull String name, @NonNull String link, @NonNull String svg, @NonNull String color, @NonNull app.seance.OutilUIData.OutilType type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(svg, "svg");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(type, "type");
        return new app.seance.OutilUIData(id, name, link, svg, color, type);
    }
    
    public final int getId() { return id; }
    @NonNull public final String getName() { return name; }
    @NonNull public final String getLink() { return link; }
    @NonNull public final String getSvg() { return svg; }
    @NonNull public final String getColor() { return color; }
    @NonNull public final app.seance.OutilUIData.OutilType getType() { return type; }
    
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof app.seance.OutilUIData)) return false;
        app.seance.OutilUIData other = (app.seance.OutilUIData) o;
        if (this.id != other.id) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.link, other.link)) return false;
        if (!Intrinsics.areEqual(this.svg, other.svg)) return false;
        if (!Intrinsics.areEqual(this.color, other.color)) return false;
        // type is an enum, so identity comparison is enough here.
        return this.type == other.type;
    }
    
    @Override public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, covering the same fields
        // equals compares, so equal tools always hash alike.
        int result = id;
        result = result * 31 + name.hashCode();
        result = result * 31 + link.hashCode();
        result = result * 31 + svg.hashCode();
        result = result * 31 + color.hashCode();
        result = result * 31 + type.hashCode();
        return result;
    }
    
    @NonNull @Override public String toString() {
        return "ParcoursOutilUIData(id=" + id + ", name=" + name + ", link=" + link + ", svg=" + svg + ", color=" + color + ", type=" + type + ")";
    }
}
