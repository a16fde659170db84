/*
 * Wraps a timeline row layout made of adresse, date, garantie, gestionnaire, numero, type and
 * contract text views, two images, a body container and the timeline line. inflate builds the row
 * and calls bind. bind resolves twenty-one child IDs in a fixed order and either returns an
 * instance with every field set or throws a NullPointerException naming the first missing ID. The
 * constructor takes its arguments positionally in field order, so bind and the constructor must
 * change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class TimelineOuvertureDossierBinding implements ViewBinding {
  /**
   * Root of the row layout, kept private and handed out by getRoot. bind requires it to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final RobotoTextView adresseBodyTv;

  public final RobotoTextView adresseTitleTv;

  public final RobotoTextView adresseUgsTv;

  /**
   * bodyContainer is typed as FrameLayout, so ViewGroup operations such as addView are available
   * on it without a cast.
   */
  public final FrameLayout bodyContainer;

  public final RobotoTextView dateClosedTv;

  public final RobotoTextView dateOuvertureTv;

  public final RobotoTextView dateSurvenanceTv;

  public final RobotoTextView garantieTv;

  public final RobotoTextView gestionnaireTitleTv;

  public final RobotoTextView gestionnaireTv;

  public final ImageView imageView;

  public final RobotoTextView numeroDossierTv;

  public final ImageView numeroGestionnaireIv;

  public final RobotoTextView numeroGestionnaireTitleTv;

  public final RobotoTextView numeroGestionnaireTv;

  /**
   * dallalioTitleTv sits between the numero_gestionnaire fields and timelineLine. It keeps that
   * slot in the constructor, so a new field must be added at the same position in the parameters
   * and in bind's call.
   */
  public final RobotoTextView dallalioTitleTv;

  public final View timelineLine;

  public final RobotoTextView typeHabitationTv;

  public final RobotoTextView typeResidenceTv;

  public final RobotoTextView yourContractNumberTv;

  public final RobotoTextView yourContractTitleTv;

  /**
   * Seventeen of the arguments are RobotoTextView, so the compiler cannot catch two of them
   * swapped in a call. bind passes them in the same order as the field declarations.
   */
  private TimelineOuvertureDossierBinding(ConstraintLayout rootView,
      RobotoTextView adresseBodyTv, RobotoTextView adresseTitleTv,
      RobotoTextView adresseUgsTv, FrameLayout bodyContainer,
      RobotoTextView dateClosedTv, RobotoTextView dateOuvertureTv,
      RobotoTextView dateSurvenanceTv, RobotoTextView garantieTv,
      RobotoTextView gestionnaireTitleTv, RobotoTextView gestionnaireTv,
      ImageView imageView, RobotoTextView numeroDossierTv,
      ImageView numeroGestionnaireIv, RobotoTextView numeroGestionnaireTitleTv,
      RobotoTextView numeroGestionnaireTv, RobotoTextView dallalioTitleTv,
      View timelineLine, RobotoTextView typeHabitationTv,
      RobotoTextView typeResidenceTv, RobotoTextView yourContractNumberTv,
      RobotoTextView yourContractTitleTv) {
    this.rootView = rootView;
    this.adresseBodyTv = adresseBodyTv;
    this.adresseTitleTv = adresseTitleTv;
    this.adresseUgsTv = adresseUgsTv;
    this.bodyContainer = bodyContainer;
    this.dateClosedTv = dateClosedTv;
    this.dateOuvertureTv = dateOuvertureTv;
    this.dateSurvenanceTv = dateSurvenanceTv;
    this.garantieTv = garantieTv;
    this.gestionnaireTitleTv = gestionnaireTitleTv;
    this.gestionnaireTv = gestionnaireTv;
    this.imageView = imageView;
    this.numeroDossierTv = numeroDossierTv;
    this.numeroGestionnaireIv = numeroGestionnaireIv;
    this.numeroGestionnaireTitleTv = numeroGestionnaireTitleTv;
    this.numeroGestionnaireTv = numeroGestionnaireTv;
    this.dallalioTitleTv = dallalioTitleTv;
    this.timelineLine = timelineLine;
    this.typeHabitationTv = typeHabitationTv;
    this.typeResidenceTv = typeResidenceTv;
    this.yourContractNumberTv = yourContractNumberTv;
    this.yourContractTitleTv = yourContractTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TimelineOuvertureDossierBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this row rather than parent, which bind then needs.
    // The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_ouverture_dossier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimelineOuvertureDossierBinding bind(View rootView) {
    int id;
    // Lookups run in field order and id is set before each one. If both date_closed_tv and
    // garantie_tv are absent, the error therefore names date_closed_tv, the earlier check.
    missingId: {
      id = R.id.adresse_body_tv;
      RobotoTextView adresseBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (adresseBodyTv == null) {
        break missingId;
      }

      id = R.id.adresse_title_tv;
      RobotoTextView adresseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (adresseTitleTv == null) {
        break missingId;
      }

      id = R.id.adresse_ugs_tv;
      RobotoTextView adresseUgsTv = ViewBindings.findChildViewById(rootView, id);
      if (adresseUgsTv == null) {
        break missingId;
      }

      id = R.id.body_container;
      FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.date_closed_tv;
      RobotoTextView dateClosedTv = ViewBindings.findChildViewById(rootView, id);
      if (dateClosedTv == null) {
        break missingId;
      }

      id = R.id.date_ouverture_tv;
      RobotoTextView dateOuvertureTv = ViewBindings.findChildViewById(rootView, id);
      if (dateOuvertureTv == null) {
        break missingId;
      }

      id = R.id.date_survenance_tv;
      RobotoTextView dateSurvenanceTv = ViewBindings.findChildViewById(rootView, id);
      if (dateSurvenanceTv == null) {
        break missingId;
      }

      id = R.id.garantie_tv;
      RobotoTextView garantieTv = ViewBindings.findChildViewById(rootView, id);
      if (garantieTv == null) {
        break missingId;
      }

      id = R.id.gestionnaire_title_tv;
      RobotoTextView gestionnaireTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gestionnaireTitleTv == null) {
        break missingId;
      }

      id = R.id.gestionnaire_tv;
      RobotoTextView gestionnaireTv = ViewBindings.findChildViewById(rootView, id);
      if (gestionnaireTv == null) {
        break missingId;
      }

      // The lookup is by ID only, and the cast to ImageView happens at this assignment. A view of
      // another type with this ID fails with ClassCastException rather than yielding null.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.numero_dossier_tv;
      RobotoTextView numeroDossierTv = ViewBindings.findChildViewById(rootView, id);
      if (numeroDossierTv == null) {
        break missingId;
      }

      id = R.id.numero_gestionnaire_iv;
      ImageView numeroGestionnaireIv = ViewBindings.findChildViewById(rootView, id);
      if (numeroGestionnaireIv == null) {
        break missingId;
      }

      id = R.id.numero_gestionnaire_title_tv;
      RobotoTextView numeroGestionnaireTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (numeroGestionnaireTitleTv == null) {
        break missingId;
      }

      id = R.id.numero_gestionnaire_tv;
      RobotoTextView numeroGestionnaireTv = ViewBindings.findChildViewById(rootView, id);
      if (numeroGestionnaireTv == null) {
        break missingId;
      }

      id = R.id.dallalio_title_tv;
      RobotoTextView dallalioTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dallalioTitleTv == null) {
        break missingId;
      }

      id = R.id.timeline_line;
      View timelineLine = ViewBindings.findChildViewById(rootView, id);
      if (timelineLine == null) {
        break missingId;
      }

      id = R.id.type_habitation_tv;
      RobotoTextView typeHabitationTv = ViewBindings.findChildViewById(rootView, id);
      if (typeHabitationTv == null) {
        break missingId;
      }

      id = R.id.type_residence_tv;
      RobotoTextView typeResidenceTv = ViewBindings.findChildViewById(rootView, id);
      if (typeResidenceTv == null) {
        break missingId;
      }

      id = R.id.your_contract_number_tv;
      RobotoTextView yourContractNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (yourContractNumberTv == null) {
        break missingId;
      }

      id = R.id.your_contract_title_tv;
      RobotoTextView yourContractTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (yourContractTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-one lookups succeed. A root of
      // another type throws ClassCastException here rather than the missing-ID error.
      return new TimelineOuvertureDossierBinding((ConstraintLayout) rootView, adresseBodyTv,
          adresseTitleTv, adresseUgsTv, bodyContainer, dateClosedTv, dateOuvertureTv,
          dateSurvenanceTv, garantieTv, gestionnaireTitleTv, gestionnaireTv, imageView,
          numeroDossierTv, numeroGestionnaireIv, numeroGestionnaireTitleTv, numeroGestionnaireTv,
          dallalioTitleTv, timelineLine, typeHabitationTv, typeResidenceTv, yourContractNumberTv,
          yourContractTitleTv);
    }
    // getResourceName gives the full package:id/entry name of the first absent view, for example
    // one ending in id/your_contract_title_tv. The exception is unchecked and propagates to
    // whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
