/*
 * Binds the dialog layout custom_auto2roues_econstat_dialog, rooted in a LinearLayout, to typed
 * fields: a close image view, a button and a text view. inflate creates the layout and hands its
 * root to bind. bind resolves the three ids in order and throws a NullPointerException naming the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;

public final class EconstatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialog;

  @NonNull
  public final Button econstatDlButton;

  @NonNull
  public final TextView econstatDlText;

  private EconstatDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeDialog, @NonNull Button econstatDlButton,
      @NonNull TextView econstatDlText) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.econstatDlButton = econstatDlButton;
    this.econstatDlText = econstatDlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached and added to parent only when attachToParent is true. parent
   * must be non-null in that case.
   */
  @NonNull
  public static EconstatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_auto2roues_econstat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconstatDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it pointing at the missing view's id.
    int id;
    missingId: {
      id = R.id.closeDialog;
      AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.econstatDlButton;
      Button econstatDlButton = ViewBindings.findChildViewById(rootView, id);
      if (econstatDlButton == null) {
        break missingId;
      }

      id = R.id.econstatDlText;
      TextView econstatDlText = ViewBindings.findChildViewById(rootView, id);
      if (econstatDlText == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked, so a root of another type throws ClassCastException
      // here once all three children are found.
      return new EconstatDialogBinding((LinearLayout) rootView, closeDialog, econstatDlButton,
          econstatDlText);
    }
    // Converts the stored id into its package:id/name form, for example ending in
    // id/econstatDlText, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
