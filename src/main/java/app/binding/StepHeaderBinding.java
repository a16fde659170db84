/*
 * Wraps an already-inflated header layout holding a progress bar and a title text view. bind looks
 * up both in order and throws with the missing id's name if either is absent, so the returned
 * fields are never null. No inflate is offered, so the caller passes the root of an inflated or
 * included layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class StepHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar stepHeaderProgress;

  @NonNull
  public final RobotoTextView stepHeaderTitleTv;

  private StepHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar stepHeaderProgress, @NonNull RobotoTextView stepHeaderTitleTv) {
    this.rootView = rootView;
    this.stepHeaderProgress = stepHeaderProgress;
    this.stepHeaderTitleTv = stepHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The progress bar is checked first; when both views are missing, the message names
      // step_header_progress.
      id = R.id.step_header_progress;
      ProgressBar stepHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderProgress == null) {
        break missingId;
      }

      id = R.id.step_header_title_tv;
      RobotoTextView stepHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StepHeaderBinding((ConstraintLayout) rootView, stepHeaderProgress,
          stepHeaderTitleTv);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
