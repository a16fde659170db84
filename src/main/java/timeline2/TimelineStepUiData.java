/*
 * Immutable holder for the seven formatted strings that one timeline step shows on screen.
 * TimelineViewModel.buildUiData fills it, and TimelineStepViewHolder reads it through the getters.
 * Equality and hashing both cover all seven fields, so two steps with identical text compare
 * equal.
 */
package timeline2;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * DTO de présentation pour un item de timeline (texte / valeurs utiles).
 * Aucune logique Android ici.
 */
public final class TimelineStepUiData {

    /**
     * Fields are annotated non-null, and the builder puts empty strings in place of missing
     * values. hashCode calls hashCode on every field directly, so a null field would throw there,
     * while equals would not.
     */
    private final @NonNull String libelleEtape;
    private final @NonNull String sousLibelle;
    private final @NonNull String dateCreation;
    private final @NonNull String infoStep;
    private final @NonNull String infoStepSub;
    /**
     * contactTelDisplayed holds the raw service phone number that is dialled. contactTel holds the
     * formatted label shown on the call button. The constructor takes them in that order,
     * displayed before label.
     */
    private final @NonNull String contactTelDisplayed;
    private final @NonNull String contactTel;

    public TimelineStepUiData(
            @NonNull String libelleEtape,
            @NonNull String sousLibelle,
            @NonNull String dateCreation,
            @NonNull String infoStep,
            @NonNull String infoStepSub,
            @NonNull String contactTelDisplayed,
            @NonNull String contactTel
    ) {
        this.libelleEtape = libelleEtape;
        this.sousLibelle = sousLibelle;
        this.dateCreation = dateCreation;
        this.infoStep = infoStep;
        this.infoStepSub = infoStepSub;
        this.contactTelDisplayed = contactTelDisplayed;
        this.contactTel = contactTel;
    }

    @NonNull
    public String getLibelleEtape() {
        return libelleEtape;
    }

    @NonNull
    public String getSousLibelle() {
        return sousLibelle;
    }

    @NonNull
    public String getDateCreation() {
        return dateCreation;
    }

    @NonNull
    public String getInfoStep() {
        return infoStep;
    }

    @NonNull
    public String getInfoStepSub() {
        return infoStepSub;
    }

    @NonNull
    public String getContactTelDisplayed() {
        return contactTelDisplayed;
    }

    @NonNull
    public String getContactTel() {
        return contactTel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimelineStepUiData)) {
            return false;
        }
        TimelineStepUiData other = (TimelineStepUiData) o;
        // Compares exactly the fields that hashCode combines, so equal objects always produce
        // equal hash codes.
        return Objects.equals(libelleEtape, other.libelleEtape)
                && Objects.equals(sousLibelle, other.sousLibelle)
                && Objects.equals(dateCreation, other.dateCreation)
                && Objects.equals(infoStep, other.infoStep)
                && Objects.equals(infoStepSub, other.infoStepSub)
                && Objects.equals(contactTelDisplayed, other.contactTelDisplayed)
                && Objects.equals(contactTel, other.contactTel);
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in declaration order. Integer
        // overflow simply wraps around, which does not matter for a hash value.
        return (((((libelleEtape.hashCode() * 31 + sousLibelle.hashCode()) * 31 + dateCreation.hashCode()) * 31
                + infoStep.hashCode()) * 31 + infoStepSub.hashCode()) * 31 + contactTelDisplayed.hashCode()) * 31
                + contactTel.hashCode();
    }

    @Override
    public String toString() {
        return "TimelineStepGenericServiceTravauxUiData(libelleEtape=" + libelleEtape + ", sousLibelle=" + sousLibelle
                + ", dateCreation=" + dateCreation + ", infoStep=" + infoStep + ", infoStepSub=" + infoStepSub
                + ", contactTelDisplayed=" + contactTelDisplayed + ", contactTel=" + contactTel + ")";
    }
}
