/*
 * Defines read and write access to the loaded professionals list and the currently selected
 * professional role.
 */
package professional.data;

import app.talvezo.model.Professional;
import app.talvezo.model.ProfessionalRole;

import java.util.List;

public interface ProfessionalRepository {
  ProfessionalRole getSelectedProfessional();

  List<Professional> getProfessionals();

  void setProfessionals(List<Professional> pros);

  void setSelectedProfessional(ProfessionalRole professional);
}
