/*
 * Immutable name and code pair implementing Category, with the same value equality and hashing as
 * CbpCategory but as a separate type.
 */
package app.professional.model;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class OptiSantisCategory implements Category {

    @NotNull
    private final String name;
    @NotNull
    private final String code;

    public OptiSantisCategory(@NotNull String name, @NotNull String code) {
        this.name = name;
        this.code = code;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another OptiSantisCategory can be equal, so a CbpCategory with identical fields
        // never is.
        if (!(other instanceof OptiSantisCategory)) {
            return false;
        }
        OptiSantisCategory that = (OptiSantisCategory) other;
        if (!Objects.equals(this.name, that.name)) {
            return false;
        }
        if (!Objects.equals(this.code, that.code)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // Hashes name then code, matching the equals order; a null field would throw.
        return this.name.hashCode() * 31 + this.code.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Prints both fields with the class name as prefix.
        return "OptiSantisCategory(name=" + this.name + ", code=" + this.code + ")";
    }

}
