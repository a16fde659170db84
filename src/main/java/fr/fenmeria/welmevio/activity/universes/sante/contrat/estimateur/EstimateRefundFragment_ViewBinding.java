/*
 * Connects an EstimateRefundFragment to its inflated layout. The constructor finds each required
 * view by id in source, checks its type and stores it in the fragment's fields. It then attaches
 * debouncing click listeners to six views: the estimate button, the redo button and the four type
 * tiles (optique, dentaire, hospi, audio). Each listener forwards to the matching fragment
 * handler. unbind can run once: it nulls the eighteen fragment fields, detaches the six listeners
 * and clears its own references.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class EstimateRefundFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private EstimateRefundFragment target;

  /**
   * These six fields keep the clickable views apart from the fragment's fields, so their listeners
   * can be removed after those fields are nulled.
   */
  private View viewEstimateBtn;

  private View viewEstimateRedoBtn;

  private View viewEstimateurTypeOptique;

  private View viewEstimateurTypeDentaire;

  private View viewEstimateurTypeHospi;

  private View viewEstimateurTypeAudio;

  public EstimateRefundFragment_ViewBinding(final EstimateRefundFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts. A missing id or a view of another class throws here, with
    // the quoted field name in the message, so the fragment never starts with a half-filled set of
    // fields.
    target.estimateurContractLayout = Utils.findRequiredViewAsType(source, R.id.estimateur_contract, "field 'estimateurContractLayout'", LinearLayout.class);
    target.contractQuestionTv = Utils.findRequiredViewAsType(source, R.id.contract_question, "field 'contractQuestionTv'", RobotoTextView.class);
    target.layoutSpinner = Utils.findRequiredViewAsType(source, R.id.layout_spinner, "field 'layoutSpinner'", RelativeLayout.class);
    target.oneContractTv = Utils.findRequiredViewAsType(source, R.id.one_contract_tv, "field 'oneContractTv'", RobotoTextView.class);
    target.estimateurContractSpinner = Utils.findRequiredViewAsType(source, R.id.contract_spinner, "field 'estimateurContractSpinner'", Spinner.class);
    target.estimateurBenefLayout = Utils.findRequiredViewAsType(source, R.id.estimateur_benef, "field 'estimateurBenefLayout'", LinearLayout.class);
    target.benefRV = Utils.findRequiredViewAsType(source, R.id.benef_rv, "field 'benefRV'", RecyclerView.class);
    target.estimateurTypeLayout = Utils.findRequiredViewAsType(source, R.id.estimateur_type, "field 'estimateurTypeLayout'", LinearLayout.class);
    target.estimateurTypeContainer = Utils.findRequiredViewAsType(source, R.id.estimateur_type_container, "field 'estimateurTypeContainer'", FrameLayout.class);
    target.estimateImportantMessageTv = Utils.findRequiredViewAsType(source, R.id.estimate_important_message_tv, "field 'estimateImportantMessageTv'", RobotoTextView.class);
    // Views that are both fields and click targets are first found untyped and then checked with
    // castView. The same instance is then stored in the fragment field, in the keeper field and as
    // the listener owner.
    view = Utils.findRequiredView(source, R.id.estimate_btn, "field 'estimateBtn' and method 'onEstimateClick'");
    target.estimateBtn = Utils.castView(view, R.id.estimate_btn, "field 'estimateBtn'", TextView.class);
    viewEstimateBtn = view;
    // The debouncing listener filters rapid repeated taps, so one quick double tap does not start
    // two estimates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEstimateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.estimate_redo_btn, "field 'estimateRedoBtn' and method 'handleRedoClick'");
    target.estimateRedoBtn = Utils.castView(view, R.id.estimate_redo_btn, "field 'estimateRedoBtn'", RobotoButton.class);
    viewEstimateRedoBtn = view;
    // Same pattern as the estimate button, forwarding to handleRedoClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleRedoClick();
      }
    });
    // The four type tiles follow the same find, cast, keep and listen sequence. They differ only
    // in id and in the fragment handler each one calls.
    view = Utils.findRequiredView(source, R.id.estimateur_type_optique, "field 'estimateurTypeOptique' and method 'handleClickOptique'");
    target.estimateurTypeOptique = Utils.castView(view, R.id.estimateur_type_optique, "field 'estimateurTypeOptique'", ConstraintLayout.class);
    viewEstimateurTypeOptique = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickOptique();
      }
    });
    view = Utils.findRequiredView(source, R.id.estimateur_type_dentaire, "field 'estimateurTypeDentaire' and method 'handleClickDentaire'");
    target.estimateurTypeDentaire = Utils.castView(view, R.id.estimateur_type_dentaire, "field 'estimateurTypeDentaire'", ConstraintLayout.class);
    viewEstimateurTypeDentaire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickDentaire();
      }
    });
    view = Utils.findRequiredView(source, R.id.estimateur_type_hospi, "field 'estimateurTypeHospi' and method 'handleClickHospi'");
    target.estimateurTypeHospi = Utils.castView(view, R.id.estimateur_type_hospi, "field 'estimateurTypeHospi'", ConstraintLayout.class);
    viewEstimateurTypeHospi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickHospi();
      }
    });
    view = Utils.findRequiredView(source, R.id.estimateur_type_audio, "field 'estimateurTypeAudio' and method 'handleClickAudio'");
    target.estimateurTypeAudio = Utils.castView(view, R.id.estimateur_type_audio, "field 'estimateurTypeAudio'", ConstraintLayout.class);
    viewEstimateurTypeAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickAudio();
      }
    });
    // These last two views are plain fields with no listener, so they have no keeper field and
    // nothing to detach in unbind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.estimateContainer = Utils.findRequiredViewAsType(source, R.id.estimate_container, "field 'estimateContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EstimateRefundFragment target = this.target;
    // Reading and then clearing target first makes a second unbind call throw rather than act on
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding on to the layout's views once the
    // binding is released.
    target.estimateurContractLayout = null;
    target.contractQuestionTv = null;
    target.layoutSpinner = null;
    target.oneContractTv = null;
    target.estimateurContractSpinner = null;
    target.estimateurBenefLayout = null;
    target.benefRV = null;
    target.estimateurTypeLayout = null;
    target.estimateurTypeContainer = null;
    target.estimateImportantMessageTv = null;
    target.estimateBtn = null;
    target.estimateRedoBtn = null;
    target.estimateurTypeOptique = null;
    target.estimateurTypeDentaire = null;
    target.estimateurTypeHospi = null;
    target.estimateurTypeAudio = null;
    target.progressBar = null;
    target.estimateContainer = null;

    // Listeners are detached through the keeper fields because the fragment's own references were
    // nulled above. After that the keepers are cleared too, so the binder no longer points at the
    // layout's views.
    viewEstimateBtn.setOnClickListener(null);
    viewEstimateBtn = null;
    viewEstimateRedoBtn.setOnClickListener(null);
    viewEstimateRedoBtn = null;
    viewEstimateurTypeOptique.setOnClickListener(null);
    viewEstimateurTypeOptique = null;
    viewEstimateurTypeDentaire.setOnClickListener(null);
    viewEstimateurTypeDentaire = null;
    viewEstimateurTypeHospi.setOnClickListener(null);
    viewEstimateurTypeHospi = null;
    viewEstimateurTypeAudio.setOnClickListener(null);
    viewEstimateurTypeAudio = null;
  }
}
