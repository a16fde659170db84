/*
 * Wraps the procedure result screen layout so callers reach its finish button, title and subtitle
 * texts and the nested step header through typed fields. inflate builds the view tree and hands it
 * to bind. bind resolves every child by ID and either returns a fully populated instance or throws
 * with the name of the first missing ID. Instances hold only view references, all fixed at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ProcedureResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RobotoButton finishBtn;

  public final StepHeaderBinding stepHeader;

  public final RobotoTextView stepSubtitleTv;

  public final RobotoTextView stepTitleTv;

  private ProcedureResultBinding(ConstraintLayout rootView,
      RobotoButton finishBtn, StepHeaderBinding stepHeader,
      RobotoTextView stepSubtitleTv, RobotoTextView stepTitleTv) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.stepHeader = stepHeader;
    this.stepSubtitleTv = stepSubtitleTv;
    this.stepTitleTv = stepTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProcedureResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies layout
    // parameters. The view is added by hand below only when asked, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_procedure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProcedureResultBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id holding the first absent view, and the code after the block reports it.
    missingId: {
      id = R.id.finish_btn;
      RobotoButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.step_header;
      View stepHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepHeader == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding, so its inner views are reached through the
      // stepHeader field rather than fields here.
      StepHeaderBinding binding_stepHeader = StepHeaderBinding.bind(stepHeader);

      id = R.id.step_subtitle_tv;
      RobotoTextView stepSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitleTv == null) {
        break missingId;
      }

      id = R.id.step_title_tv;
      RobotoTextView stepTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleTv == null) {
        break missingId;
      }

      return new ProcedureResultBinding((ConstraintLayout) rootView, finishBtn, binding_stepHeader,
          stepSubtitleTv, stepTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
