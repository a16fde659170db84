/*
 * Represents the states of a procedure filter screen as subclasses of one abstract type. Empty,
 * Idle and Loading carry no data and each has a single shared instance. NoProceduresFiltered and
 * Loaded carry values and compare by those values. Each subclass calls the public constructor with
 * a null marker, and that constructor delegates to the private no-argument one. Callers tell the
 * states apart with instanceof checks.
 */
package periodfilter;

import app.procedure.model.ProcedureEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ProcedureFilterState { 
  private ProcedureFilterState() {
  }

  /**
   * The marker argument is ignored, and every subclass here passes null.
   */
  public ProcedureFilterState(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Empty extends ProcedureFilterState { 
    /**
     * Empty does not override equals, so the only meaningful checks are identity against this
     * instance or instanceof.
     */
    public static final Empty INSTANCE_EMPTY = new Empty();

    private Empty() {
      super((DefaultConstructorMarker)null);
    }

  }

  public static final class Idle extends ProcedureFilterState { 
    public static final Idle INSTANCE_IDLE = new Idle();

    private Idle() {
      super((DefaultConstructorMarker)null);
    }

  }

  public static final class Loading extends ProcedureFilterState { 
    public static final Loading INSTANCE_LOADING = new Loading();

    private Loading() {
      super((DefaultConstructorMarker)null);
    }

  }

  public static final class NoProceduresFiltered extends ProcedureFilterState { 
    /**
     * Stored as given with no range check, so zero or a negative count is kept unchanged.
     */
    private final int numberOfActiveFilters;

    public NoProceduresFiltered(int numberOfActiveFilters) {
      super((DefaultConstructorMarker)null);
      this.numberOfActiveFilters = numberOfActiveFilters;
    }

    public final int getNumberOfActiveFilters() {
      return numberOfActiveFilters;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      if (!(other instanceof NoProceduresFiltered))
        return false;
      NoProceduresFiltered noProceduresFiltered = (NoProceduresFiltered)other;
      if (numberOfActiveFilters != noProceduresFiltered.numberOfActiveFilters)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is the count itself, so 3 active filters hash to 3, which stays consistent with
      // equals.
      return numberOfActiveFilters;
    }

    @Override
    public String toString() {
      return "NoProceduresFiltered(numberOfActiveFilters=" + numberOfActiveFilters + ")";
    }
  }

  public static final class Loaded extends ProcedureFilterState { 
    private final List<ProcedureEntity> onGoingProcedures;

    private final List<ProcedureEntity> processedProcedures;

    private final int numberOfActiveFilters;

    /**
     * Both lists must be non-null or checkNotNullParameter throws. The lists are kept as passed,
     * so later changes by the caller show through the getters, equals and hashCode.
     */
    public Loaded(List<ProcedureEntity> onGoingProcedures, List<ProcedureEntity> processedProcedures, int numberOfActiveFilters) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(onGoingProcedures, "onGoingProcedures");
      Intrinsics.checkNotNullParameter(processedProcedures, "processedProcedures");
      this.onGoingProcedures = onGoingProcedures;
      this.processedProcedures = processedProcedures;
      this.numberOfActiveFilters = numberOfActiveFilters;
    }

    public final int getNumberOfActiveFilters() {
      return numberOfActiveFilters;
    }

    public final List<ProcedureEntity> getOnGoingProcedures() {
      return onGoingProcedures;
    }

    public final List<ProcedureEntity> getProcessedProcedures() {
      return processedProcedures;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      if (!(other instanceof Loaded))
        return false;
      Loaded loaded = (Loaded)other;
      // areEqual defers to List.equals, which compares elements pairwise in order.
      if (!Intrinsics.areEqual(onGoingProcedures, loaded.onGoingProcedures))
        return false;
      if (!Intrinsics.areEqual(processedProcedures, loaded.processedProcedures))
        return false;
      if (numberOfActiveFilters != loaded.numberOfActiveFilters)
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Example: two empty lists (List hash 1 each) and 2 filters give (1*31 + 1)*31 + 2 = 994.
      return (onGoingProcedures.hashCode() * 31 + processedProcedures.hashCode()) * 31 + numberOfActiveFilters;
    }

    @Override
    public String toString() {
      return "Loaded(onGoingProcedures=" + onGoingProcedures + ", processedProcedures=" + processedProcedures
          + ", numberOfActiveFilters=" + numberOfActiveFilters + ")";
    }
  }
}
