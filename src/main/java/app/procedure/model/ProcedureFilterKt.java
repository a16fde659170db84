/*
 * Derives facts from a ProcedureFilter: how many criteria are set, whether a date passes its
 * bounds, and whether nothing is set.
 */
package app.procedure.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ProcedureFilterKt {
    public static final int countActiveFilters(ProcedureFilter procedureFilter) {
        Intrinsics.checkNotNullParameter(procedureFilter, "<this>");
        // Each selected status counts once and each present date bound adds one; for example, two
        // statuses with only a start date give 3.
        int result = procedureFilter.getStatus().size();
        if (procedureFilter.getStartDate() != null) {
            result++;
        }
        if (procedureFilter.getEndDate() != null) {
            return result + 1;
        }
        return result;
    }

    public static final boolean isDateInRange(ProcedureFilter procedureFilter, Date date) {
        Intrinsics.checkNotNullParameter(procedureFilter, "<this>");
        // A missing bound does not restrict the range
        boolean afterStart = procedureFilter.getStartDate() == null || Intrinsics.areEqual(procedureFilter.getStartDate(), date) || (date != null && date.after(procedureFilter.getStartDate()));
        // Both bounds are inclusive; a null date passes a side only when that bound is null, so it
        // is rejected once any bound is set.
        boolean beforeEnd = procedureFilter.getEndDate() == null || Intrinsics.areEqual(procedureFilter.getEndDate(), date) || (date != null && date.before(procedureFilter.getEndDate()));
        return afterStart && beforeEnd;
    }

    public static final boolean isFilterEmpty(ProcedureFilter procedureFilter) {
        Intrinsics.checkNotNullParameter(procedureFilter, "<this>");
        // True exactly when countActiveFilters would return 0.
        return procedureFilter.getStartDate() == null && procedureFilter.getEndDate() == null && procedureFilter.getStatus().isEmpty();
    }
}
