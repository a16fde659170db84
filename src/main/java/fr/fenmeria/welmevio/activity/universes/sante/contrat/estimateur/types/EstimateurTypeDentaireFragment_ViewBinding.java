/*
 * Connects the dental estimator fragment to its layout: the constructor looks up each view by
 * resource ID, stores it in the fragment's matching field, and gives the four choice buttons
 * debouncing click listeners that call the fragment's handlers. The four clickable views are also
 * kept here so unbind can detach their listeners. unbind nulls every fragment field it set and may
 * run only once per binding.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class EstimateurTypeDentaireFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to tell a first unbind from a repeated one.
   */
  private EstimateurTypeDentaireFragment target;

  /**
   * Held only so unbind can remove this button's click listener.
   */
  private View protheseOuiRbView;

  private View protheseNonRbView;

  private View couronneMoreRbView;

  private View couronneOneRbView;

  public EstimateurTypeDentaireFragment_ViewBinding(final EstimateurTypeDentaireFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the ID is missing from the layout or the view has
    // another type; the quoted text names the field in that error.
    target.estimateurTypeSoinSpinner = Utils.findRequiredViewAsType(source, R.id.estimateur_type_soin_spinner, "field 'estimateurTypeSoinSpinner'", Spinner.class);
    target.couronneTitleTv = Utils.findRequiredViewAsType(source, R.id.couronne_title_tv, "field 'couronneTitleTv'", RobotoTextView.class);
    // For clickable views the generic view is fetched first, then cast for the field, so the same
    // reference can receive the listener.
    view = Utils.findRequiredView(source, R.id.prothese_oui_rb, "field 'protheseOuiRb' and method 'handleOuiClick'");
    target.protheseOuiRb = Utils.castView(view, R.id.prothese_oui_rb, "field 'protheseOuiRb'", RobotoButton.class);
    protheseOuiRbView = view;
    // The debouncing listener drops a second click arriving right after the first, so a handler
    // does not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOuiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.prothese_non_rb, "field 'protheseNonRb' and method 'handleNonClick'");
    target.protheseNonRb = Utils.castView(view, R.id.prothese_non_rb, "field 'protheseNonRb'", RobotoButton.class);
    protheseNonRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleNonClick();
      }
    });
    target.protheseChoicesLayout = Utils.findRequiredViewAsType(source, R.id.prothese_choices_layout, "field 'protheseChoicesLayout'", LinearLayout.class);
    target.couronneNumberTitleTv = Utils.findRequiredViewAsType(source, R.id.couronne_number_title_tv, "field 'couronneNumberTitleTv'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.couronne_more_rb, "field 'couronneMoreRb' and method 'handleMoreClick'");
    target.couronneMoreRb = Utils.castView(view, R.id.couronne_more_rb, "field 'couronneMoreRb'", RobotoButton.class);
    couronneMoreRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.couronne_one_rb, "field 'couronneOneRb' and method 'handleOneClick'");
    target.couronneOneRb = Utils.castView(view, R.id.couronne_one_rb, "field 'couronneOneRb'", RobotoButton.class);
    couronneOneRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOneClick();
      }
    });
    target.couronneChoicesLayout = Utils.findRequiredViewAsType(source, R.id.couronne_choices_layout, "field 'couronneChoicesLayout'", LinearLayout.class);
    target.montantTitleTv = Utils.findRequiredViewAsType(source, R.id.montant_title_tv, "field 'montantTitleTv'", RobotoTextView.class);
    target.montantEd = Utils.findRequiredViewAsType(source, R.id.montant_ed, "field 'montantEd'", EditText.class);
    target.montantLayout = Utils.findRequiredViewAsType(source, R.id.montant_layout, "field 'montantLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EstimateurTypeDentaireFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.estimateurTypeSoinSpinner = null;
    target.couronneTitleTv = null;
    target.protheseOuiRb = null;
    target.protheseNonRb = null;
    target.protheseChoicesLayout = null;
    target.couronneNumberTitleTv = null;
    target.couronneMoreRb = null;
    target.couronneOneRb = null;
    target.couronneChoicesLayout = null;
    target.montantTitleTv = null;
    target.montantEd = null;
    target.montantLayout = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment after unbinding.
    protheseOuiRbView.setOnClickListener(null);
    protheseOuiRbView = null;
    protheseNonRbView.setOnClickListener(null);
    protheseNonRbView = null;
    couronneMoreRbView.setOnClickListener(null);
    couronneMoreRbView = null;
    couronneOneRbView.setOnClickListener(null);
    couronneOneRbView = null;
  }
}
