package professional.data;

import app.professional.ui.Professional;
import app.professional.ui.ProfessionalRole;

import java.util.List;

/**
 * Access to the current professional list and the selected professional.
 */
public interface ProfessionalRepository {
  ProfessionalRole getSelectedProfessional();

  List<Professional> getProfessionals();

  void setProfessionals(List<Professional> pros);

  void setSelectedProfessional(ProfessionalRole professional);
}
