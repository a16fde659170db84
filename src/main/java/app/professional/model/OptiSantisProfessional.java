/*
 * Immutable record of one professional: identity, street, postcode-and-city line, job, optional
 * phone, a carteVitale flag, optional secteurConventionne and honoraires strings, a GeoLocation, a
 * precomputed distance and an optional ProfessionalWorking schedule. Every field has a getter.
 * Equality and hashing cover all twelve fields in declaration order. Nullable fields count as
 * equal only when both are null and contribute 0 to the hash.
 */
package app.professional.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class OptiSantisProfessional {

    @NotNull
    private final String id;
    @NotNull
    private final String name;
    @NotNull
    private final String rue;
    @NotNull
    private final String cpAndVille;
    @NotNull
    private final String job;
    /**
     * May be null; callers must check before using the number.
     */
    @Nullable
    private final String tel;
    private final boolean carteVitale;
    @Nullable
    private final String secteurConventionne;
    @Nullable
    private final String honoraires;
    @NotNull
    private final GeoLocation location;
    private final float distance;
    /**
     * Null when no schedule is given; when present, its four lists take part in equality.
     */
    @Nullable
    private final ProfessionalWorking workingHours;

    /**
     * Arguments are stored as given, with no checks or copies; a null in a NotNull field later
     * breaks hashCode.
     */
    public OptiSantisProfessional(@NotNull String id, @NotNull String name, @NotNull String rue, @NotNull String cpAndVille, @NotNull String job, @Nullable String tel, boolean carteVitale, @Nullable String secteurConventionne, @Nullable String honoraires, @NotNull GeoLocation location, float distance, @Nullable ProfessionalWorking workingHours) {
        this.id = id;
        this.name = name;
        this.rue = rue;
        this.cpAndVille = cpAndVille;
        this.job = job;
        this.tel = tel;
        this.carteVitale = carteVitale;
        this.secteurConventionne = secteurConventionne;
        this.honoraires = honoraires;
        this.location = location;
        this.distance = distance;
        this.workingHours = workingHours;
    }

    public final boolean getCarteVitale() {
        return this.carteVitale;
    }

    @NotNull
    public final String getCpAndVille() {
        return this.cpAndVille;
    }

    public final float getDistance() {
        return this.distance;
    }

    @Nullable
    public final String getHonoraires() {
        return this.honoraires;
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

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getRue() {
        return this.rue;
    }

    @Nullable
    public final String getSecteurConventionne() {
        return this.secteurConventionne;
    }

    @Nullable
    public final String getTel() {
        return this.tel;
    }

    @Nullable
    public final ProfessionalWorking getWorkingHours() {
        return this.workingHours;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptiSantisProfessional)) {
            return false;
        }
        OptiSantisProfessional that = (OptiSantisProfessional) other;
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
        if (!Objects.equals(this.job, that.job)) {
            return false;
        }
        if (!Objects.equals(this.tel, that.tel)) {
            return false;
        }
        // Compared directly because the field is a primitive boolean.
        if (this.carteVitale != that.carteVitale) {
            return false;
        }
        if (!Objects.equals(this.secteurConventionne, that.secteurConventionne)) {
            return false;
        }
        if (!Objects.equals(this.honoraires, that.honoraires)) {
            return false;
        }
        if (!Objects.equals(this.location, that.location)) {
            return false;
        }
        // Boxing makes this Float.equals: NaN matches NaN and 0.0f differs from -0.0f, consistent
        // with floatToIntBits in hashCode.
        if (!Objects.equals(this.distance, that.distance)) {
            return false;
        }
        if (!Objects.equals(this.workingHours, that.workingHours)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Accumulates in declaration order, multiplying by 31 before each next field is added.
        int result = ((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.rue.hashCode()) * 31 + this.cpAndVille.hashCode()) * 31 + this.job.hashCode()) * 31;
        String tel = this.tel;
        result = (result + (tel == null ? 0 : tel.hashCode())) * 31;
        // Encodes the flag as 1 for true and 0 for false.
        result = (result + (this.carteVitale ? 1 : 0)) * 31;
        String secteurConventionne = this.secteurConventionne;
        result = (result + (secteurConventionne == null ? 0 : secteurConventionne.hashCode())) * 31;
        String honoraires = this.honoraires;
        // Adds honoraires (0 if null), then the location hash, then the distance bits, each step
        // multiplied by 31.
        result = (((result + (honoraires == null ? 0 : honoraires.hashCode())) * 31 + this.location.hashCode()) * 31 + Float.floatToIntBits(this.distance)) * 31;
        ProfessionalWorking workingHours = this.workingHours;
        // A missing schedule adds 0, the same as for the other nullable fields.
        return result + (workingHours != null ? workingHours.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // Prints all twelve fields, nullable ones as null when absent.
        return "OptiSantisProfessional(id=" + this.id + ", name=" + this.name + ", rue=" + this.rue + ", cpAndVille=" + this.cpAndVille + ", job=" + this.job + ", tel=" + this.tel + ", carteVitale=" + this.carteVitale + ", secteurConventionne=" + this.secteurConventionne + ", honoraires=" + this.honoraires + ", location=" + this.location + ", distance=" + this.distance + ", workingHours=" + this.workingHours + ")";
    }

}
