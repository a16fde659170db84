/*
 * Binds the item_timeline_contact_service_travaux row. bind resolves five required children by id,
 * four of them as the custom text view type and call_btn as a plain TextView, then wraps them with
 * the root in a new instance. A missing id ends the lookup with a NullPointerException naming it.
 * inflate inflates without attaching, optionally adds the root to the parent, and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineContactServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView subclass under this id, Button included,
   * without failing the cast in bind.
   */
  @NonNull
  public final TextView callBtn;

  @NonNull
  public final RobotoTextView contactSubtitle;

  @NonNull
  public final RobotoTextView contactTitle;

  @NonNull
  public final RobotoTextView infoAsterisk;

  @NonNull
  public final RobotoTextView tvInterlocuteurActuel;

  private TimelineContactServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callBtn, @NonNull RobotoTextView contactSubtitle,
      @NonNull RobotoTextView contactTitle, @NonNull RobotoTextView infoAsterisk,
      @NonNull RobotoTextView tvInterlocuteurActuel) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.contactSubtitle = contactSubtitle;
    this.contactTitle = contactTitle;
    this.infoAsterisk = infoAsterisk;
    this.tvInterlocuteurActuel = tvInterlocuteurActuel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null for the manual addView; bind runs only
   * after that add.
   */
  @NonNull
  public static TimelineContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline_contact_service_travaux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineContactServiceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in alphabetical order of id, and the first failure breaks out with id still set
    // to it.
    missingId: {
      id = R.id.call_btn;
      TextView callBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.contact_subtitle;
      RobotoTextView contactSubtitle = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactSubtitle == null) {
        break missingId;
      }

      // contact_title and tv_interlocuteur_actuel also appear in the manager contact row. Each
      // binding searches only below its own root, so the shared ids do not pick up views from
      // another row.
      id = R.id.contact_title;
      RobotoTextView contactTitle = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.info_asterisk;
      RobotoTextView infoAsterisk = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoAsterisk == null) {
        break missingId;
      }

      id = R.id.tv_interlocuteur_actuel;
      RobotoTextView tvInterlocuteurActuel = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterlocuteurActuel == null) {
        break missingId;
      }

      // Four adjacent parameters share the same text view type, so the argument order must follow
      // the constructor exactly.
      return new TimelineContactServiceBinding((ConstraintLayout) rootView, callBtn,
          contactSubtitle, contactTitle, infoAsterisk, tvInterlocuteurActuel);
    }
    // For example, if info_asterisk is absent, the message ends with package:id/info_asterisk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
