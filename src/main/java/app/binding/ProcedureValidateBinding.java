/*
 * Wraps the procedure validation screen layout with typed access to the document list, the send
 * button with its progress bar and progress container, the document title and separator, and the
 * nested step header. inflate creates the view tree and calls bind. bind looks up each child by ID
 * in a fixed order and returns an instance only when all are found. Otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ProcedureValidateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView documentRv;

  public final View documentTitleSeparator;

  public final RobotoButton sendBtn;

  public final ProgressBar sendProgress;

  public final LinearLayout sendProgressLayout;

  public final RobotoTextView stepDocumentTitleTv;

  public final StepHeaderBinding stepHeader;

  private ProcedureValidateBinding(ConstraintLayout rootView,
      RecyclerView documentRv, View documentTitleSeparator,
      RobotoButton sendBtn, ProgressBar sendProgress,
      LinearLayout sendProgressLayout,
      RobotoTextView stepDocumentTitleTv, StepHeaderBinding stepHeader) {
    this.rootView = rootView;
    this.documentRv = documentRv;
    this.documentTitleSeparator = documentTitleSeparator;
    this.sendBtn = sendBtn;
    this.sendProgress = sendProgress;
    this.sendProgressLayout = sendProgressLayout;
    this.stepDocumentTitleTv = stepDocumentTitleTv;
    this.stepHeader = stepHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProcedureValidateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the new layout root instead of parent. That
    // keeps bind working on this layout; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_procedure_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProcedureValidateBinding bind(View rootView) {
    int id;
    // If several views are missing, only the first in this lookup order is reported. For example,
    // with both send_btn and step_header absent, the message names send_btn because its check runs
    // first.
    missingId: {
      id = R.id.document_rv;
      RecyclerView documentRv = ViewBindings.findChildViewById(rootView, id);
      if (documentRv == null) {
        break missingId;
      }

      id = R.id.document_title_separator;
      View documentTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleSeparator == null) {
        break missingId;
      }

      id = R.id.send_btn;
      RobotoButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_progress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.send_progress_layout;
      LinearLayout sendProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressLayout == null) {
        break missingId;
      }

      id = R.id.step_document_title_tv;
      RobotoTextView stepDocumentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stepDocumentTitleTv == null) {
        break missingId;
      }

      id = R.id.step_header;
      View stepHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepHeader == null) {
        break missingId;
      }
      // step_header is bound as a separate binding, so a layout change inside the header is
      // handled there and not by this class.
      StepHeaderBinding binding_stepHeader = StepHeaderBinding.bind(stepHeader);

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-ID error.
      return new ProcedureValidateBinding((ConstraintLayout) rootView, documentRv,
          documentTitleSeparator, sendBtn, sendProgress, sendProgressLayout,
          stepDocumentTitleTv, binding_stepHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
