/*
 * Wraps the fragment_hearing_impaired layout and exposes twenty children as final public fields;
 * its root is a FrameLayout rather than the ConstraintLayout used by the other bindings here.
 * inflate() builds the tree from the layout resource and hands it to bind(). bind() searches for
 * each child by id in the order the fields are declared and stops at the first one it cannot find.
 * Only bind() calls the private constructor, so every instance holds a non-null reference in every
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHearingImpairedBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind() casts the root to that class; getRoot() returns it with
   * that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contactGestionnaireSante;

  @NonNull
  public final RobotoTextView contactGestionnaireSanteLibele;

  @NonNull
  public final LinearLayout glLayout;

  /**
   * Six RobotoTextView fields here (Assistance, Auto, Gl, HealthAdvisor, No and Pj) each have an
   * ImageView counterpart with Btn appended, and bind() looks up each pair back to back.
   * hearingImpairedDescriptionTv has no such counterpart.
   */
  @NonNull
  public final RobotoTextView hearingImpairedAssistance;

  @NonNull
  public final ImageView hearingImpairedAssistanceBtn;

  @NonNull
  public final RobotoTextView hearingImpairedAuto;

  @NonNull
  public final ImageView hearingImpairedAutoBtn;

  @NonNull
  public final RobotoTextView hearingImpairedDescriptionTv;

  @NonNull
  public final RobotoTextView hearingImpairedGl;

  @NonNull
  public final ImageView hearingImpairedGlBtn;

  @NonNull
  public final RobotoTextView hearingImpairedHealthAdvisor;

  @NonNull
  public final ImageView hearingImpairedHealthAdvisorBtn;

  @NonNull
  public final RobotoTextView hearingImpairedNo;

  @NonNull
  public final ImageView hearingImpairedNoBtn;

  @NonNull
  public final RobotoTextView hearingImpairedPj;

  @NonNull
  public final ImageView hearingImpairedPjBtn;

  @NonNull
  public final RobotoTextView itemSectionTitle;

  @NonNull
  public final ImageView moreInfosForHearingImpairedDescriptionBtn;

  @NonNull
  public final LinearLayout noContainerLayout;

  /**
   * Declared as a plain View, so the lookup in bind() accepts any widget class with the serpator
   * id, and no narrower cast can fail for it.
   */
  @NonNull
  public final View serpator;

  /**
   * Receives the twenty children in the same order bind() finds them; it only stores them and
   * leaves all checking to bind().
   */
  private FragmentHearingImpairedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contactGestionnaireSante,
      @NonNull RobotoTextView contactGestionnaireSanteLibele, @NonNull LinearLayout glLayout,
      @NonNull RobotoTextView hearingImpairedAssistance,
      @NonNull ImageView hearingImpairedAssistanceBtn, @NonNull RobotoTextView hearingImpairedAuto,
      @NonNull ImageView hearingImpairedAutoBtn,
      @NonNull RobotoTextView hearingImpairedDescriptionTv, @NonNull RobotoTextView hearingImpairedGl,
      @NonNull ImageView hearingImpairedGlBtn,
      @NonNull RobotoTextView hearingImpairedHealthAdvisor,
      @NonNull ImageView hearingImpairedHealthAdvisorBtn, @NonNull RobotoTextView hearingImpairedNo,
      @NonNull ImageView hearingImpairedNoBtn, @NonNull RobotoTextView hearingImpairedPj,
      @NonNull ImageView hearingImpairedPjBtn, @NonNull RobotoTextView itemSectionTitle,
      @NonNull ImageView moreInfosForHearingImpairedDescriptionBtn,
      @NonNull LinearLayout noContainerLayout, @NonNull View serpator) {
    this.rootView = rootView;
    this.contactGestionnaireSante = contactGestionnaireSante;
    this.contactGestionnaireSanteLibele = contactGestionnaireSanteLibele;
    this.glLayout = glLayout;
    this.hearingImpairedAssistance = hearingImpairedAssistance;
    this.hearingImpairedAssistanceBtn = hearingImpairedAssistanceBtn;
    this.hearingImpairedAuto = hearingImpairedAuto;
    this.hearingImpairedAutoBtn = hearingImpairedAutoBtn;
    this.hearingImpairedDescriptionTv = hearingImpairedDescriptionTv;
    this.hearingImpairedGl = hearingImpairedGl;
    this.hearingImpairedGlBtn = hearingImpairedGlBtn;
    this.hearingImpairedHealthAdvisor = hearingImpairedHealthAdvisor;
    this.hearingImpairedHealthAdvisorBtn = hearingImpairedHealthAdvisorBtn;
    this.hearingImpairedNo = hearingImpairedNo;
    this.hearingImpairedNoBtn = hearingImpairedNoBtn;
    this.hearingImpairedPj = hearingImpairedPj;
    this.hearingImpairedPjBtn = hearingImpairedPjBtn;
    this.itemSectionTitle = itemSectionTitle;
    this.moreInfosForHearingImpairedDescriptionBtn = moreInfosForHearingImpairedDescriptionBtn;
    this.noContainerLayout = noContainerLayout;
    this.serpator = serpator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearingImpairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, not parent; when
    // given, parent only lends layout params at this point.
    View root = inflater.inflate(R.layout.fragment_hearing_impaired, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true requires a parent.
      parent.addView(root);
    }
    // Routing through bind() applies the same id checks to a freshly inflated tree as to one built
    // elsewhere.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if a found view
   * or the root has an unexpected class.
   */
  @NonNull
  public static FragmentHearingImpairedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The label scopes all lookups; break jumps past the return to the error lines with id still
    // set to the failing lookup. For example, with everything present except
    // hearing_impaired_gl_btn, nine lookups succeed, the tenth breaks, and the message carries
    // that id's resource name.
    missingId: {
      id = R.id.contact_gestionnaire_sante;
      // The generic findChildViewById result is cast at this assignment, so an id attached to a
      // view that is not a LinearLayout fails with ClassCastException rather than a break.
      LinearLayout contactGestionnaireSante = ViewBindings.findChildViewById(rootView, id);
      if (contactGestionnaireSante == null) {
        break missingId;
      }

      id = R.id.contact_gestionnaire_sante_libele;
      RobotoTextView contactGestionnaireSanteLibele = ViewBindings.findChildViewById(rootView, id);
      if (contactGestionnaireSanteLibele == null) {
        break missingId;
      }

      id = R.id.gl_layout;
      LinearLayout glLayout = ViewBindings.findChildViewById(rootView, id);
      if (glLayout == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_assistance;
      RobotoTextView hearingImpairedAssistance = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedAssistance == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_assistance_btn;
      ImageView hearingImpairedAssistanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedAssistanceBtn == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_auto;
      RobotoTextView hearingImpairedAuto = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedAuto == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_auto_btn;
      ImageView hearingImpairedAutoBtn = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedAutoBtn == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_description_tv;
      RobotoTextView hearingImpairedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_gl;
      RobotoTextView hearingImpairedGl = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedGl == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_gl_btn;
      ImageView hearingImpairedGlBtn = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedGlBtn == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_health_advisor;
      RobotoTextView hearingImpairedHealthAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedHealthAdvisor == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_health_advisor_btn;
      ImageView hearingImpairedHealthAdvisorBtn = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedHealthAdvisorBtn == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_no;
      RobotoTextView hearingImpairedNo = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedNo == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_no_btn;
      ImageView hearingImpairedNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedNoBtn == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_pj;
      RobotoTextView hearingImpairedPj = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedPj == null) {
        break missingId;
      }

      id = R.id.hearing_impaired_pj_btn;
      ImageView hearingImpairedPjBtn = ViewBindings.findChildViewById(rootView, id);
      if (hearingImpairedPjBtn == null) {
        break missingId;
      }

      id = R.id.item_section_title;
      RobotoTextView itemSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSectionTitle == null) {
        break missingId;
      }

      id = R.id.more_infos_for_hearing_impaired_description_btn;
      // Same pattern as every step: assign id, search, break on null. Reordering the steps changes
      // which id is reported when several are missing.
      ImageView moreInfosForHearingImpairedDescriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreInfosForHearingImpairedDescriptionBtn == null) {
        break missingId;
      }

      id = R.id.no_container_layout;
      LinearLayout noContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContainerLayout == null) {
        break missingId;
      }

      id = R.id.serpator;
      View serpator = ViewBindings.findChildViewById(rootView, id);
      if (serpator == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the root cast to FrameLayout is the
      // last thing that can fail.
      return new FragmentHearingImpairedBinding((FrameLayout) rootView, contactGestionnaireSante,
          contactGestionnaireSanteLibele, glLayout, hearingImpairedAssistance,
          hearingImpairedAssistanceBtn, hearingImpairedAuto, hearingImpairedAutoBtn,
          hearingImpairedDescriptionTv, hearingImpairedGl, hearingImpairedGlBtn,
          hearingImpairedHealthAdvisor, hearingImpairedHealthAdvisorBtn, hearingImpairedNo,
          hearingImpairedNoBtn, hearingImpairedPj, hearingImpairedPjBtn, itemSectionTitle,
          moreInfosForHearingImpairedDescriptionBtn, noContainerLayout, serpator);
    }
    // Resolves id to its package:type/entry name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
