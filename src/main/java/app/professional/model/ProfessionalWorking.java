/*
 * Groups four lists of ProfessionalWeekWorking (avecRdv, sansRdv, consultationDomicile, other) as
 * an immutable value, stored by reference as given. Equality compares each list with List.equals,
 * which is order-sensitive, so the same days in a different order make two schedules unequal.
 * hashCode combines the four list hashes in the same order as equals.
 */
package app.professional.model;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ProfessionalWorking {

    /**
     * None of the four lists is ever null here; an empty list stands for no entries in that group.
     */
    @NotNull
    private final List<ProfessionalWeekWorking> avecRdv;
    @NotNull
    private final List<ProfessionalWeekWorking> sansRdv;
    @NotNull
    private final List<ProfessionalWeekWorking> consultationDomicile;
    @NotNull
    private final List<ProfessionalWeekWorking> other;

    /**
     * No copies are made, so changing a passed list afterwards changes this object's equality and
     * hash.
     */
    public ProfessionalWorking(@NotNull List<ProfessionalWeekWorking> avecRdv, @NotNull List<ProfessionalWeekWorking> sansRdv, @NotNull List<ProfessionalWeekWorking> consultationDomicile, @NotNull List<ProfessionalWeekWorking> other) {
        this.avecRdv = avecRdv;
        this.sansRdv = sansRdv;
        this.consultationDomicile = consultationDomicile;
        this.other = other;
    }

    @NotNull
    public final List<ProfessionalWeekWorking> getAvecRdv() {
        return this.avecRdv;
    }

    @NotNull
    public final List<ProfessionalWeekWorking> getConsultationDomicile() {
        return this.consultationDomicile;
    }

    @NotNull
    public final List<ProfessionalWeekWorking> getOther() {
        return this.other;
    }

    @NotNull
    public final List<ProfessionalWeekWorking> getSansRdv() {
        return this.sansRdv;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfessionalWorking)) {
            return false;
        }
        ProfessionalWorking that = (ProfessionalWorking) object;
        // Each group is checked in declaration order, and the first difference ends the
        // comparison.
        if (!Objects.equals(this.avecRdv, that.avecRdv)) {
            return false;
        }
        if (!Objects.equals(this.sansRdv, that.sansRdv)) {
            return false;
        }
        if (!Objects.equals(this.consultationDomicile, that.consultationDomicile)) {
            return false;
        }
        if (!Objects.equals(this.other, that.other)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // An empty list hashes to 1, so four empty lists give ((1*31+1)*31+1)*31+1 = 30784.
        return ((this.avecRdv.hashCode() * 31 + this.sansRdv.hashCode()) * 31 + this.consultationDomicile.hashCode()) * 31 + this.other.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Prints the groups in declaration order using each list's own toString.
        return "ProfessionalWorking(avecRdv=" + this.avecRdv + ", sansRdv=" + this.sansRdv + ", consultationDomicile=" + this.consultationDomicile + ", other=" + this.other + ")";
    }

}
