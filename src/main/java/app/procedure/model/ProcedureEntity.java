/*
 * Holds one procedure record: its type, its open and closed dates as text, and a status. All four
 * values are checked non-null on construction and never change afterwards. Equality and hashing
 * use all four fields, so two records with equal strings and the same status object are
 * interchangeable as map keys or set members.
 */
package app.procedure.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProcedureEntity {
    private final String closedDate;
    private final String openDate;
    private final ProcedureStatus status;
    private final String type;

    /**
     * Throws before any field is set if an argument is null, so every getter returns non-null.
     */
    public ProcedureEntity(String type, String openDate, String closedDate, ProcedureStatus status) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(openDate, "openDate");
        Intrinsics.checkNotNullParameter(closedDate, "closedDate");
        Intrinsics.checkNotNullParameter(status, "status");
        this.type = type;
        this.openDate = openDate;
        this.closedDate = closedDate;
        this.status = status;
    }

    public final String getClosedDate() {
        return this.closedDate;
    }

    public final String getOpenDate() {
        return this.openDate;
    }

    public final ProcedureStatus getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcedureEntity)) {
            return false;
        }
        ProcedureEntity procedureEntity = (ProcedureEntity) other;
        if (!Intrinsics.areEqual(this.type, procedureEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openDate, procedureEntity.openDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closedDate, procedureEntity.closedDate)) {
            return false;
        }
        // ProcedureStatus does not override equals, so this matches only the same status instance;
        // each status kind has a single INSTANCE, so in practice this compares kinds.
        return Intrinsics.areEqual(this.status, procedureEntity.status);
    }

    @Override
    public int hashCode() {
        return (((((this.type.hashCode() * 31) + this.openDate.hashCode()) * 31) + this.closedDate.hashCode()) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "ProcedureEntity(type=" + this.type + ", openDate=" + this.openDate + ", closedDate=" + this.closedDate + ", status=" + this.status + ')';
    }
}
