/*
 * Looks up the fragment's four annotated views in an inflated layout and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class EstimateurTypeHospiFragment_ViewBinding implements Unbinder {
  private EstimateurTypeHospiFragment target;

  public EstimateurTypeHospiFragment_ViewBinding(EstimateurTypeHospiFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type, so a layout mismatch fails at bind time.
    target.estimateurPrestationSpinner = Utils.findRequiredViewAsType(source, R.id.estimateur_prestation_spinner, "field 'estimateurPrestationSpinner'", Spinner.class);
    target.estimatePrestationNbJoursTitle = Utils.findRequiredViewAsType(source, R.id.estimate_prestation_nb_jours_title, "field 'estimatePrestationNbJoursTitle'", RobotoTextView.class);
    target.nombreJoursEt = Utils.findRequiredViewAsType(source, R.id.nombre_jours_et, "field 'nombreJoursEt'", EditText.class);
    target.nombreJoursLayout = Utils.findRequiredViewAsType(source, R.id.nombre_jours_layout, "field 'nombreJoursLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EstimateurTypeHospiFragment target = this.target;
    // Clearing target first makes a second unbind call throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.estimateurPrestationSpinner = null;
    target.estimatePrestationNbJoursTitle = null;
    target.nombreJoursEt = null;
    target.nombreJoursLayout = null;
  }
}
