/*
 * Binds the item_timeline_contact_gestionnaire row, which has five required children: four text
 * views and one image view. inflate and bind follow the same path as the other bindings here.
 * Lookups run in alphabetical order of id, a NullPointerException names the first absent id, and
 * the root is cast to ConstraintLayout only after every child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineContactManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView contactPrimaryInfo;

  @NonNull
  public final RobotoTextView contactTel;

  @NonNull
  public final ImageView contactTelIv;

  @NonNull
  public final RobotoTextView contactTitle;

  @NonNull
  public final RobotoTextView tvInterlocuteurActuel;

  /**
   * Private; only bind creates instances, after all five lookups succeed.
   */
  private TimelineContactManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView contactPrimaryInfo, @NonNull RobotoTextView contactTel,
      @NonNull ImageView contactTelIv, @NonNull RobotoTextView contactTitle,
      @NonNull RobotoTextView tvInterlocuteurActuel) {
    this.rootView = rootView;
    this.contactPrimaryInfo = contactPrimaryInfo;
    this.contactTel = contactTel;
    this.contactTelIv = contactTelIv;
    this.contactTitle = contactTitle;
    this.tvInterlocuteurActuel = tvInterlocuteurActuel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the parent, if any, only supplies layout params and the returned
   * root stays unattached. With true, a non-null parent is required for addView.
   */
  @NonNull
  public static TimelineContactManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline_contact_gestionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; its descendants are searched for each
   * id.
   */
  @NonNull
  public static TimelineContactManagerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each lookup so that the break path reports exactly the id that failed.
    missingId: {
      id = R.id.contact_primary_info;
      RobotoTextView contactPrimaryInfo = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactPrimaryInfo == null) {
        break missingId;
      }

      id = R.id.contact_tel;
      RobotoTextView contactTel = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTel == null) {
        break missingId;
      }

      // contact_tel_iv is checked right after contact_tel, so if both are absent the message names
      // contact_tel.
      id = R.id.contact_tel_iv;
      ImageView contactTelIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactTelIv == null) {
        break missingId;
      }

      id = R.id.contact_title;
      RobotoTextView contactTitle = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.tv_interlocuteur_actuel;
      RobotoTextView tvInterlocuteurActuel = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterlocuteurActuel == null) {
        break missingId;
      }

      // The two text view neighbours contactPrimaryInfo and contactTel share a type, so argument
      // order must follow the constructor.
      return new TimelineContactManagerBinding((ConstraintLayout) rootView, contactPrimaryInfo,
          contactTel, contactTelIv, contactTitle, tvInterlocuteurActuel);
    }
    // Converts the failed id into its resource name, such as package:id/contact_title, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
