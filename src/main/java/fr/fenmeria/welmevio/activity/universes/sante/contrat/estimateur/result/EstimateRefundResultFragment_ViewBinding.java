/*
 * Looks up the refund result screen's views by id, stores them in fields of
 * EstimateRefundResultFragment, and sends clicks on four of them to the fragment's handler
 * methods. For each clickable view the constructor also keeps a private reference, so that unbind
 * can still remove the listener after it has set the fragment's fields to null. Construction and
 * unbind must pair one to one: target is cleared on the first unbind, and a second call throws
 * IllegalStateException.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.result;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;
import fr.fenmeria.welmevio.views.UnderlinedTextView;

public class EstimateRefundResultFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private EstimateRefundResultFragment target;

  /**
   * Held apart from target.detailsBtn because unbind nulls that field before it detaches the
   * listener.
   */
  private View viewDetailsBtn;

  private View viewEstimateResultRedoBtn;

  private View viewSendDevisBtn;

  private View viewCompareTv;

  /**
   * source must contain every id used here, since findRequiredView and findRequiredViewAsType
   * throw when an id is missing or the view has the wrong type; the quoted description string
   * names the field or method in that error.
   */
  public EstimateRefundResultFragment_ViewBinding(final EstimateRefundResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.formuleRb = Utils.findRequiredViewAsType(source, R.id.formule_rb, "field 'formuleRb'", RobotoTextView.class);
    target.subTitleRb = Utils.findRequiredViewAsType(source, R.id.subTitle_rb, "field 'subTitleRb'", RobotoTextView.class);
    target.montantSsTv = Utils.findRequiredViewAsType(source, R.id.montant_ss_tv, "field 'montantSsTv'", RobotoTextView.class);
    target.layoutMontantSs = Utils.findRequiredViewAsType(source, R.id.layout_montant_ss, "field 'layoutMontantSs'", LinearLayout.class);
    target.montantFenmeriaTv = Utils.findRequiredViewAsType(source, R.id.montant_fenmeria_tv, "field 'montantFenmeriaTv'", RobotoTextView.class);
    target.layoutMontantFenmeria = Utils.findRequiredViewAsType(source, R.id.layout_montant_fenmeria, "field 'layoutMontantFenmeria'", LinearLayout.class);
    // Clickable views are first looked up as a plain View, so one reference can fill both the
    // typed fragment field and the listener holder.
    view = Utils.findRequiredView(source, R.id.details_btn, "field 'detailsBtn' and method 'handleClickDetails'");
    target.detailsBtn = Utils.castView(view, R.id.details_btn, "field 'detailsBtn'", RobotoTextView.class);
    viewDetailsBtn = view;
    // A debouncing listener drops a click that comes while an earlier debounced click is still
    // pending, so a quick double tap calls handleClickDetails only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickDetails();
      }
    });
    target.montantRacTv = Utils.findRequiredViewAsType(source, R.id.montant_rac_tv, "field 'montantRacTv'", RobotoTextView.class);
    target.layoutMontantRac = Utils.findRequiredViewAsType(source, R.id.layout_montant_rac, "field 'layoutMontantRac'", LinearLayout.class);
    // The redo button follows the same lookup, store and listener pattern, routing to handleRedo.
    view = Utils.findRequiredView(source, R.id.estimate_result_redo_btn, "field 'estimateResultRedoBtn' and method 'handleRedo'");
    target.estimateResultRedoBtn = Utils.castView(view, R.id.estimate_result_redo_btn, "field 'estimateResultRedoBtn'", RobotoButton.class);
    viewEstimateResultRedoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_devis_btn, "field 'sendDevisBtn' and method 'handleSendDevis'");
    target.sendDevisBtn = Utils.castView(view, R.id.send_devis_btn, "field 'sendDevisBtn'", RobotoButton.class);
    viewSendDevisBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendDevis();
      }
    });
    target.estimationNonContractBodyTv = Utils.findRequiredViewAsType(source, R.id.estimation_non_contrac_body_tv, "field 'estimationNonContractBodyTv'", RobotoTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.estimate_result_root, "field 'root'", ConstraintLayout.class);
    // The compare text is an UnderlinedTextView rather than a button, but it takes clicks in the
    // same way through handleCompareClick.
    view = Utils.findRequiredView(source, R.id.compare_formulas_tv, "field 'compareTv' and method 'handleCompareClick'");
    target.compareTv = Utils.castView(view, R.id.compare_formulas_tv, "field 'compareTv'", UnderlinedTextView.class);
    viewCompareTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleCompareClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the views can still be released
    // through the fragment afterwards.
    EstimateRefundResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formuleRb = null;
    target.subTitleRb = null;
    target.montantSsTv = null;
    target.layoutMontantSs = null;
    target.montantFenmeriaTv = null;
    target.layoutMontantFenmeria = null;
    target.detailsBtn = null;
    target.montantRacTv = null;
    target.layoutMontantRac = null;
    target.estimateResultRedoBtn = null;
    target.sendDevisBtn = null;
    target.estimationNonContractBodyTv = null;
    target.root = null;
    target.compareTv = null;

    // Listeners are detached only after the fragment's fields are cleared; the private references
    // make that possible.
    viewDetailsBtn.setOnClickListener(null);
    viewDetailsBtn = null;
    viewEstimateResultRedoBtn.setOnClickListener(null);
    viewEstimateResultRedoBtn = null;
    viewSendDevisBtn.setOnClickListener(null);
    viewSendDevisBtn = null;
    viewCompareTv.setOnClickListener(null);
    viewCompareTv = null;
  }
}
