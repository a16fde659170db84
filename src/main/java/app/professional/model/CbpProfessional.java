/*
 * Immutable record of one professional: identifiers, a street and a postcode-and-city line, two
 * mail strings, a category string, a GeoLocation, a precomputed distance, a job, a partner string,
 * a phone number and a list of options. Equality and hashing cover all thirteen fields in
 * declaration order. Getters exist for ten fields; email, category and partenaire are reachable
 * only through equals, hashCode and toString. The constructor stores every argument as given, with
 * no checks and no copies.
 */
package app.professional.model;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class CbpProfessional {

    @NotNull
    private final String id;
    @NotNull
    private final String name;
    @NotNull
    private final String rue;
    @NotNull
    private final String cpAndVille;
    @NotNull
    private final String email;
    @NotNull
    private final String category;
    @NotNull
    private final GeoLocation location;
    /**
     * A plain float set by the caller, for example from distanceBetween; nothing here recomputes
     * it from location.
     */
    private final float distance;
    @NotNull
    private final String job;
    @NotNull
    private final String partenaire;
    @NotNull
    private final String phoneNumber;
    @NotNull
    private final String mail;
    /**
     * Kept by reference and returned as is by getOptions, so changes to the list after
     * construction change equals and hashCode results.
     */
    @NotNull
    private final List<String> options;

    /**
     * The NotNull annotations are not enforced here; a null String, GeoLocation or list makes
     * hashCode throw NullPointerException.
     */
    public CbpProfessional(@NotNull String id, @NotNull String name, @NotNull String rue, @NotNull String cpAndVille, @NotNull String email, @NotNull String category, @NotNull GeoLocation location, float distance, @NotNull String job, @NotNull String partenaire, @NotNull String phoneNumber, @NotNull String mail, @NotNull List<String> options) {
        this.id = id;
        this.name = name;
        this.rue = rue;
        this.cpAndVille = cpAndVille;
        this.email = email;
        this.category = category;
        this.location = location;
        this.distance = distance;
        this.job = job;
        this.partenaire = partenaire;
        this.phoneNumber = phoneNumber;
        this.mail = mail;
        this.options = options;
    }

    @NotNull
    public final String getCpAndVille() {
        return this.cpAndVille;
    }

    public final float getDistance() {
        return this.distance;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getJob() {
        return this.job;
    }

    @NotNull
    public final GeoLocation getLocation() {
        return this.location;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CbpProfessional)) {
            return false;
        }
        CbpProfessional that = (CbpProfessional) other;
        if (!Objects.equals(this.id, that.id)) {
            return false;
        }
        if (!Objects.equals(this.name, that.name)) {
            return false;
        }
        if (!Objects.equals(this.rue, that.rue)) {
            return false;
        }
        if (!Objects.equals(this.cpAndVille, that.cpAndVille)) {
            return false;
        }
        if (!Objects.equals(this.email, that.email)) {
            return false;
        }
        if (!Objects.equals(this.category, that.category)) {
            return false;
        }
        // Delegates to GeoLocation.equals, so the radius also takes part.
        if (!Objects.equals(this.location, that.location)) {
            return false;
        }
        // Boxing makes this Float.equals: NaN equals NaN and 0.0f differs from -0.0f, which
        // matches the floatToIntBits used in hashCode.
        if (!Objects.equals(this.distance, that.distance)) {
            return false;
        }
        if (!Objects.equals(this.job, that.job)) {
            return false;
        }
        if (!Objects.equals(this.partenaire, that.partenaire)) {
            return false;
        }
        if (!Objects.equals(this.phoneNumber, that.phoneNumber)) {
            return false;
        }
        if (!Objects.equals(this.mail, that.mail)) {
            return false;
        }
        if (!Objects.equals(this.options, that.options)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getMail() {
        return this.mail;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final List<String> getOptions() {
        return this.options;
    }

    public int hashCode() {
        // A 31-multiplier chain in the same field order as equals; int overflow simply wraps,
        // which is harmless for hashing.
        return (((((((((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.rue.hashCode()) * 31 + this.cpAndVille.hashCode()) * 31 + this.email.hashCode()) * 31 + this.category.hashCode()) * 31 + this.location.hashCode()) * 31 + Float.floatToIntBits(this.distance)) * 31 + this.job.hashCode()) * 31 + this.partenaire.hashCode()) * 31 + this.phoneNumber.hashCode()) * 31 + this.mail.hashCode()) * 31 + this.options.hashCode();
    }

    @NotNull
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @NotNull
    public final String getRue() {
        return this.rue;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints every field, including contact details, in declaration order.
        return "CBPProfessional(id=" + this.id + ", name=" + this.name + ", rue=" + this.rue + ", cpAndVille=" + this.cpAndVille + ", email=" + this.email + ", category=" + this.category + ", location=" + this.location + ", distance=" + this.distance + ", job=" + this.job + ", partenaire=" + this.partenaire + ", phoneNumber=" + this.phoneNumber + ", mail=" + this.mail + ", options=" + this.options + ")";
    }

}
