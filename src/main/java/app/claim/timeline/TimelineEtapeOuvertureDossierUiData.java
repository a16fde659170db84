/*
 * Holds the thirteen display strings of a claim-opening timeline step, built by
 * TimelineEtapeDataMapper and read through getters by TimelineEtapeViewHolder. It works as a value
 * object: the fields are final and set once in the constructor. equals, hashCode and toString each
 * go over the same thirteen fields in the same order, so two instances with equal text are treated
 * as equal. Any field may be null; no method dereferences a field without first checking it for
 * null.
 */
package app.claim.timeline;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineEtapeOuvertureDossierUiData {

    /**
     * Every field is final and set only in the constructor. The mapper gives gestionnaire and
     * numeroGestionnaire "" in place of null, while adresseGestionnaire may still be null.
     */
    private final String libelleEtape;
    private final String numeroContrat;
    private final String adresseComplete;
    private final String residence;
    private final String typeHabitation;
    private final String numeroDossier;
    private final String garantie;
    private final String dateOuverture;
    private final String dateSurvenance;
    private final String dateCloture;
    private final String gestionnaire;
    private final String numeroGestionnaire;
    private final String adresseGestionnaire;

    /**
     * The parameters are positional and all are Strings, so a caller that swaps two of them gets
     * no compile error. The mapper passes them in the order shown here.
     */
    public TimelineEtapeOuvertureDossierUiData(String libelleEtape, String numeroContrat, String adresseComplete,
                                               String residence,
                                               String typeHabitation, String numeroDossier, String garantie,
                                               String dateOuverture, String dateSurvenance, String dateCloture,
                                               String gestionnaire, String numeroGestionnaire,
                                               String adresseGestionnaire) {
        this.libelleEtape = libelleEtape;
        this.numeroContrat = numeroContrat;
        this.adresseComplete = adresseComplete;
        this.residence = residence;
        this.typeHabitation = typeHabitation;
        this.numeroDossier = numeroDossier;
        this.garantie = garantie;
        this.dateOuverture = dateOuverture;
        this.dateSurvenance = dateSurvenance;
        this.dateCloture = dateCloture;
        this.gestionnaire = gestionnaire;
        this.numeroGestionnaire = numeroGestionnaire;
        this.adresseGestionnaire = adresseGestionnaire;
    }

    public final String getAdresseComplete() {
        return adresseComplete;
    }

    public final String getAdresseGestionnaire() {
        return adresseGestionnaire;
    }

    public final String getDateCloture() {
        return dateCloture;
    }

    public final String getDateOuverture() {
        return dateOuverture;
    }

    public final String getDateSurvenance() {
        return dateSurvenance;
    }

    @Override
    public boolean equals(Object other) {

        // The identity check returns early before any field is compared.
        if (this == other) {
            return true;
        }

        // The instanceof test also rejects null, so the cast below cannot fail.
        if (!(other instanceof TimelineEtapeOuvertureDossierUiData)) {
            return false;
        }

        final TimelineEtapeOuvertureDossierUiData that = (TimelineEtapeOuvertureDossierUiData) other;

        // Intrinsics.areEqual treats two nulls as equal and never calls equals on a null field.
        // Comparison stops at the first field that differs.
        if (!Intrinsics.areEqual(this.libelleEtape, that.libelleEtape)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.numeroContrat, that.numeroContrat)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.adresseComplete, that.adresseComplete)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.residence, that.residence)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.typeHabitation, that.typeHabitation)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.numeroDossier, that.numeroDossier)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.garantie, that.garantie)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dateOuverture, that.dateOuverture)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dateSurvenance, that.dateSurvenance)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dateCloture, that.dateCloture)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.gestionnaire, that.gestionnaire)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.numeroGestionnaire, that.numeroGestionnaire)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.adresseGestionnaire, that.adresseGestionnaire)) {
            return false;
        }


        // Reached only when all thirteen fields match.
        return true;
    }

    public final String getGarantie() {
        return garantie;
    }

    public final String getGestionnaire() {
        return gestionnaire;
    }

    public final String getLibelleEtape() {
        return libelleEtape;
    }

    public final String getNumeroContrat() {
        return numeroContrat;
    }

    public final String getNumeroDossier() {
        return numeroDossier;
    }

    public final String getNumeroGestionnaire() {
        return numeroGestionnaire;
    }

    public final String getResidence() {
        return residence;
    }

    public final String getTypeHabitation() {
        return typeHabitation;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold over the same fields equals compares, so equal
        // objects get equal hashes. A null field adds 0; an instance with every field null hashes
        // to 0.
        int result = this.libelleEtape == null ? 0 : this.libelleEtape.hashCode();
        result = result * 31 + (this.numeroContrat == null ? 0 : this.numeroContrat.hashCode());
        result = result * 31 + (this.adresseComplete == null ? 0 : this.adresseComplete.hashCode());
        result = result * 31 + (this.residence == null ? 0 : this.residence.hashCode());
        result = result * 31 + (this.typeHabitation == null ? 0 : this.typeHabitation.hashCode());
        result = result * 31 + (this.numeroDossier == null ? 0 : this.numeroDossier.hashCode());
        result = result * 31 + (this.garantie == null ? 0 : this.garantie.hashCode());
        result = result * 31 + (this.dateOuverture == null ? 0 : this.dateOuverture.hashCode());
        result = result * 31 + (this.dateSurvenance == null ? 0 : this.dateSurvenance.hashCode());
        result = result * 31 + (this.dateCloture == null ? 0 : this.dateCloture.hashCode());
        result = result * 31 + (this.gestionnaire == null ? 0 : this.gestionnaire.hashCode());
        result = result * 31 + (this.numeroGestionnaire == null ? 0 : this.numeroGestionnaire.hashCode());
        result = result * 31 + (this.adresseGestionnaire == null ? 0 : this.adresseGestionnaire.hashCode());
        return result;
    }

    @Override
    public String toString() {

        // Prints each field as name=value in declaration order, and a null field shows as "null".
        final StringBuilder builder = new StringBuilder();
        builder.append("TimelineEtapeOuvertureDossierUiData(");
        builder.append("libelleEtape=").append(libelleEtape);
        builder.append(", numeroContrat=").append(numeroContrat);
        builder.append(", adresseComplete=").append(adresseComplete);
        builder.append(", residence=").append(residence);
        builder.append(", typeHabitation=").append(typeHabitation);
        builder.append(", numeroDossier=").append(numeroDossier);
        builder.append(", garantie=").append(garantie);
        builder.append(", dateOuverture=").append(dateOuverture);
        builder.append(", dateSurvenance=").append(dateSurvenance);
        builder.append(", dateCloture=").append(dateCloture);
        builder.append(", gestionnaire=").append(gestionnaire);
        builder.append(", numeroGestionnaire=").append(numeroGestionnaire);
        builder.append(", adresseGestionnaire=").append(adresseGestionnaire);
        builder.append(")");

        return builder.toString();
    }
}
