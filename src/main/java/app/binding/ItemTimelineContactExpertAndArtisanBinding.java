/*
 * Binds the item_timeline_contact_expert_and_artisan layout, a ConstraintLayout holding seven
 * RobotoTextView children and one ImageView. inflate() builds the tree and delegates to bind().
 * bind() finds each child by id and throws with the name of the first absent id; otherwise it
 * passes all eight views and the cast root to the private constructor.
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

public final class ItemTimelineContactExpertAndArtisanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView contactPrimaryInfo;

  @NonNull
  public final RobotoTextView contactRefDossierTv;

  @NonNull
  public final RobotoTextView contactSecondaryInfo;

  @NonNull
  public final RobotoTextView contactSubtitle;

  @NonNull
  public final RobotoTextView contactTel;

  @NonNull
  public final ImageView contactTelIv;

  @NonNull
  public final RobotoTextView contactTitle;

  @NonNull
  public final RobotoTextView tvInterlocuteurActuel;

  /**
   * Seven of the eight child parameters share the RobotoTextView type, so bind() must pass them in
   * declaration order; a swap would compile and silently mislabel the fields.
   */
  private ItemTimelineContactExpertAndArtisanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView contactPrimaryInfo, @NonNull RobotoTextView contactRefDossierTv,
      @NonNull RobotoTextView contactSecondaryInfo, @NonNull RobotoTextView contactSubtitle,
      @NonNull RobotoTextView contactTel, @NonNull ImageView contactTelIv,
      @NonNull RobotoTextView contactTitle, @NonNull RobotoTextView tvInterlocuteurActuel) {
    this.rootView = rootView;
    this.contactPrimaryInfo = contactPrimaryInfo;
    this.contactRefDossierTv = contactRefDossierTv;
    this.contactSecondaryInfo = contactSecondaryInfo;
    this.contactSubtitle = contactSubtitle;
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

  @NonNull
  public static ItemTimelineContactExpertAndArtisanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back directly; a non-null parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.item_timeline_contact_expert_and_artisan, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineContactExpertAndArtisanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is set before each search so that, after a break, it identifies the missing view. For
    // example, if contact_tel_iv is absent, five lookups succeed and the sixth breaks with id at
    // R.id.contact_tel_iv.
    missingId: {
      id = R.id.contact_primary_info;
      RobotoTextView contactPrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactPrimaryInfo == null) {
        break missingId;
      }

      id = R.id.contact_ref_dossier_tv;
      RobotoTextView contactRefDossierTv = ViewBindings.findChildViewById(rootView, id);
      if (contactRefDossierTv == null) {
        break missingId;
      }

      id = R.id.contact_secondary_info;
      RobotoTextView contactSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactSecondaryInfo == null) {
        break missingId;
      }

      id = R.id.contact_subtitle;
      RobotoTextView contactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSubtitle == null) {
        break missingId;
      }

      id = R.id.contact_tel;
      RobotoTextView contactTel = ViewBindings.findChildViewById(rootView, id);
      if (contactTel == null) {
        break missingId;
      }

      id = R.id.contact_tel_iv;
      ImageView contactTelIv = ViewBindings.findChildViewById(rootView, id);
      if (contactTelIv == null) {
        break missingId;
      }

      id = R.id.contact_title;
      RobotoTextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.tv_interlocuteur_actuel;
      RobotoTextView tvInterlocuteurActuel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterlocuteurActuel == null) {
        break missingId;
      }

      // Runs only when all eight lookups found views; the root cast is the final point that can
      // throw.
      return new ItemTimelineContactExpertAndArtisanBinding((ConstraintLayout) rootView,
          contactPrimaryInfo, contactRefDossierTv, contactSecondaryInfo, contactSubtitle,
          contactTel, contactTelIv, contactTitle, tvInterlocuteurActuel);
    }
    // Converts the int id to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
