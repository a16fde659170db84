/*
 * Implements the repository by forwarding every call to the ProfessionalStore singleton. Every
 * instance therefore shares one list and one selection held in static fields.
 */
package professional.data;

import app.talvezo.model.Professional;
import app.talvezo.model.ProfessionalRole;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProfessionalRepositoryImpl implements ProfessionalRepository {
  public ProfessionalRepositoryImpl() {
  }

  @Override
  public ProfessionalRole getSelectedProfessional() {
    return ProfessionalStore.INSTANCE.getSelectedProfessional();
  }

  @Override
  public List<Professional> getProfessionals() {
    return ProfessionalStore.INSTANCE.getProfessionals();
  }

  @Override
  public void setProfessionals(List<Professional> pros) {
    // A null list is rejected here before it reaches the store.
    Intrinsics.checkNotNullParameter(pros, "pros");
    ProfessionalStore.INSTANCE.setProfessionals(pros);
  }

  @Override
  public void setSelectedProfessional(ProfessionalRole professional) {
    // Null is forwarded as is, which clears the stored selection.
    ProfessionalStore.INSTANCE.setSelectedProfessional(professional);
  }
}
