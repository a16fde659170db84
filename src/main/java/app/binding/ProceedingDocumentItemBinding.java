/*
 * Binds the item_proceeding_document ConstraintLayout to typed fields: an action image view plus
 * name and size text views. inflate creates the layout and hands its root to bind. bind resolves
 * three ids in order and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ProceedingDocumentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView documentActionIv;

  @NonNull
  public final RobotoTextView documentNameTv;

  @NonNull
  public final RobotoTextView documentSizeTv;

  private ProceedingDocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView documentActionIv, @NonNull RobotoTextView documentNameTv,
      @NonNull RobotoTextView documentSizeTv) {
    this.rootView = rootView;
    this.documentActionIv = documentActionIv;
    this.documentNameTv = documentNameTv;
    this.documentSizeTv = documentSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The item is inflated unattached, then added to parent only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static ProceedingDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_proceeding_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProceedingDocumentItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. A missing document_name_tv, for example, stops bind
    // before document_size_tv is checked.
    int id;
    missingId: {
      id = R.id.document_action_iv;
      ImageView documentActionIv = ViewBindings.findChildViewById(rootView, id);
      if (documentActionIv == null) {
        break missingId;
      }

      id = R.id.document_name_tv;
      RobotoTextView documentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (documentNameTv == null) {
        break missingId;
      }

      id = R.id.document_size_tv;
      RobotoTextView documentSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (documentSizeTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked, so a root of another type throws
      // ClassCastException only after all three children are found.
      return new ProceedingDocumentItemBinding((ConstraintLayout) rootView, documentActionIv,
          documentNameTv, documentSizeTv);
    }
    // Converts the stored id into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
