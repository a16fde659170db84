/*
 * Binds the add-document step screen from fragment_procedure_add_document. bind resolves eight
 * direct children by id plus one included header, which it wraps in its own StepHeaderBinding, so
 * the header's inner views are reached through the stepHeader field rather than through this
 * class. Lookups stop at the first absent id with a NullPointerException naming it; otherwise the
 * private constructor receives every reference, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProcedureAddDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView addDocumentErrorTv;

  @NonNull
  public final RobotoButton continueBtn;

  @NonNull
  public final RecyclerView documentRv;

  @NonNull
  public final RobotoTextView stepFormatsTv;

  /**
   * Holds a nested binding, not a View. It is built by passing the view found under step_header to
   * StepHeaderBinding.bind.
   */
  @NonNull
  public final StepHeaderBinding stepHeader;

  @NonNull
  public final RobotoTextView stepSubtitleTv;

  @NonNull
  public final RobotoTextView stepTitleTv;

  @NonNull
  public final ImageView takePhotoIv;

  @NonNull
  public final LinearLayout takePhotoLayout;

  /**
   * Private; bind supplies every argument, including the already built header binding.
   */
  private ProcedureAddDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView addDocumentErrorTv, @NonNull RobotoButton continueBtn,
      @NonNull RecyclerView documentRv, @NonNull RobotoTextView stepFormatsTv,
      @NonNull StepHeaderBinding stepHeader, @NonNull RobotoTextView stepSubtitleTv,
      @NonNull RobotoTextView stepTitleTv, @NonNull ImageView takePhotoIv,
      @NonNull LinearLayout takePhotoLayout) {
    this.rootView = rootView;
    this.addDocumentErrorTv = addDocumentErrorTv;
    this.continueBtn = continueBtn;
    this.documentRv = documentRv;
    this.stepFormatsTv = stepFormatsTv;
    this.stepHeader = stepHeader;
    this.stepSubtitleTv = stepSubtitleTv;
    this.stepTitleTv = stepTitleTv;
    this.takePhotoIv = takePhotoIv;
    this.takePhotoLayout = takePhotoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is always false here. When attachToParent is true, the view is added manually,
   * and parent must then be non-null.
   */
  @NonNull
  public static ProcedureAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_procedure_add_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and contain every id below, including the step_header
   * include.
   */
  @NonNull
  public static ProcedureAddDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // As in the other bindings, id is set before each lookup so that a break carries the missing
    // id out to the message below.
    missingId: {
      id = R.id.add_document_error_tv;
      RobotoTextView addDocumentErrorTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (addDocumentErrorTv == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      RobotoButton continueBtn = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.document_rv;
      RecyclerView documentRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (documentRv == null) {
        break missingId;
      }

      id = R.id.step_formats_tv;
      RobotoTextView stepFormatsTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFormatsTv == null) {
        break missingId;
      }

      id = R.id.step_header;
      // Looked up without a cast; the header view's concrete type is left for
      // StepHeaderBinding.bind to handle.
      View stepHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind propagates
      // out of this method before step_subtitle_tv and later ids are checked, and without the
      // missing-view message built below.
      StepHeaderBinding binding_stepHeader = StepHeaderBinding.bind(stepHeader);

      id = R.id.step_subtitle_tv;
      RobotoTextView stepSubtitleTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitleTv == null) {
        break missingId;
      }

      id = R.id.step_title_tv;
      RobotoTextView stepTitleTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTitleTv == null) {
        break missingId;
      }

      id = R.id.take_photo_iv;
      ImageView takePhotoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (takePhotoIv == null) {
        break missingId;
      }

      id = R.id.take_photo_layout;
      // Last lookup. take_photo_layout must be a LinearLayout, or the cast throws.
      LinearLayout takePhotoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      // Passes the nested binding object in the header's place. Its position matches the
      // stepHeader parameter between stepFormatsTv and stepSubtitleTv.
      return new ProcedureAddDocumentBinding((ConstraintLayout) rootView, addDocumentErrorTv,
          continueBtn, documentRv, stepFormatsTv, binding_stepHeader, stepSubtitleTv, stepTitleTv,
          takePhotoIv, takePhotoLayout);
    }
    // Turns the missing numeric id into a readable resource name, such as package:id/continue_btn,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
