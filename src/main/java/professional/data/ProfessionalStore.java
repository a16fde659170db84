package professional.data;

import app.talvezo.model.Professional;
import app.talvezo.model.ProfessionalRole;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Keeps the loaded professionals and the selected one in memory.
 */
public final class ProfessionalStore { 
  /**
   * The instance exists only to reach the accessors. Both values live in static fields that the
   * setters replace by reference, without copying the list.
   */
  public static final ProfessionalStore INSTANCE = new ProfessionalStore();

  /**
   * The list starts empty, and the setter rejects null, so getProfessionals never returns null.
   */
  private static List<Professional> professionals = CollectionsKt.emptyList();

  /**
   * Null until a selection is set, and it can be set back to null.
   */
  private static ProfessionalRole selectedProfessional;

  private ProfessionalStore() {
  }

  public final List<Professional> getProfessionals() {
    return professionals;
  }

  public final ProfessionalRole getSelectedProfessional() {
    return selectedProfessional;
  }

  public final void setProfessionals(List<Professional> pros) {
    Intrinsics.checkNotNullParameter(pros, "<set-?>");
    professionals = pros;
  }

  public final void setSelectedProfessional(ProfessionalRole professional) {
    selectedProfessional = professional;
  }
}
