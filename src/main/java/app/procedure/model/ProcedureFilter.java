/*
 * Describes a procedure search filter made of optional start and end dates plus a list of selected
 * statuses. A null date means that side has no bound, while the list must not be null.
 * ProcedureFilterKt reads these values through the getters to count the criteria, test dates and
 * check for emptiness.
 */
package app.procedure.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class ProcedureFilter {
    private final Date endDate;
    private final Date startDate;
    private final List<ProcedureStatus> status;

    @SuppressWarnings("unchecked")
    public ProcedureFilter(Date startDate, Date endDate, List<? extends ProcedureStatus> status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.startDate = startDate;
        this.endDate = endDate;
        // The list is stored without copying, so later changes the caller makes to it show through
        // getStatus.
        this.status = (List<ProcedureStatus>) status;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public final List<ProcedureStatus> getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcedureFilter)) {
            return false;
        }
        ProcedureFilter procedureFilter = (ProcedureFilter) other;
        if (!Intrinsics.areEqual(this.startDate, procedureFilter.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, procedureFilter.endDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, procedureFilter.status);
    }

    @Override
    public int hashCode() {
        Date start = this.startDate;
        int endHash = 0;
        // A null date hashes as 0, which matches equals treating two null bounds as equal.
        int result = (start == null ? 0 : start.hashCode()) * 31;
        Date end = this.endDate;
        if (end != null) {
            endHash = end.hashCode();
        }
        return ((result + endHash) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "ProcedureFilter(startDate=" + this.startDate + ", endDate=" + this.endDate + ", status=" + this.status + ')';
    }
}
