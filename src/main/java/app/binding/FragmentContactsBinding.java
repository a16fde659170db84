/*
 * Wraps the inflated fragment_contacts layout and hands out typed references to its fifteen child
 * views plus the root ConstraintLayout. inflate() builds the view tree from the layout resource
 * and passes it to bind(). bind() looks up each required child by id in a fixed order, then either
 * constructs the binding from the results or throws, naming the first id it could not find. The
 * private constructor only stores what bind() found, so every instance reachable from outside has
 * all fields non-null.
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

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot() to meet the ViewBinding contract; it is the same object
   * as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout assistanceCallContainer;

  @NonNull
  public final RobotoTextView assistanceRelation;

  @NonNull
  public final RobotoTextView assistanceSubtitle;

  @NonNull
  public final RobotoTextView assistanceTitle;

  @NonNull
  public final RobotoTextView contractRelation;

  @NonNull
  public final RobotoTextView contractSubtitle;

  @NonNull
  public final RobotoTextView contractTitle;

  @NonNull
  public final LinearLayout gestionnaireCallContainer;

  @NonNull
  public final RobotoTextView gestionnaireRelation;

  @NonNull
  public final RobotoTextView gestionnaireSubtitle;

  @NonNull
  public final RobotoTextView gestionnaireTitle;

  @NonNull
  public final ImageView icAssistanceCall;

  @NonNull
  public final ImageView icAssistanceHearing;

  @NonNull
  public final ImageView icGestionnaireCall;

  @NonNull
  public final ImageView icGestionnaireHearing;

  /**
   * Holds the same object as rootView, because bind() fills it by casting the view it was given
   * rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Takes views that bind() has already found and cast and does no checks of its own; being
   * private, it can only be reached through bind().
   */
  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout assistanceCallContainer, @NonNull RobotoTextView assistanceRelation,
      @NonNull RobotoTextView assistanceSubtitle, @NonNull RobotoTextView assistanceTitle,
      @NonNull RobotoTextView contractRelation, @NonNull RobotoTextView contractSubtitle,
      @NonNull RobotoTextView contractTitle, @NonNull LinearLayout gestionnaireCallContainer,
      @NonNull RobotoTextView gestionnaireRelation, @NonNull RobotoTextView gestionnaireSubtitle,
      @NonNull RobotoTextView gestionnaireTitle, @NonNull ImageView icAssistanceCall,
      @NonNull ImageView icAssistanceHearing, @NonNull ImageView icGestionnaireCall,
      @NonNull ImageView icGestionnaireHearing, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.assistanceCallContainer = assistanceCallContainer;
    this.assistanceRelation = assistanceRelation;
    this.assistanceSubtitle = assistanceSubtitle;
    this.assistanceTitle = assistanceTitle;
    this.contractRelation = contractRelation;
    this.contractSubtitle = contractSubtitle;
    this.contractTitle = contractTitle;
    this.gestionnaireCallContainer = gestionnaireCallContainer;
    this.gestionnaireRelation = gestionnaireRelation;
    this.gestionnaireSubtitle = gestionnaireSubtitle;
    this.gestionnaireTitle = gestionnaireTitle;
    this.icAssistanceCall = icAssistanceCall;
    this.icAssistanceHearing = icAssistanceHearing;
    this.icGestionnaireCall = icGestionnaireCall;
    this.icGestionnaireHearing = icGestionnaireHearing;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the layout's own root; a non-null
    // parent is used only to build that root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind(), so an inflated layout that lacks a required id fails here
    // the same way a hand-supplied view would.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and that contains every listed id. A
   * missing id throws NullPointerException, and a wrong root type throws ClassCastException at the
   * final cast.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each step writes id before searching, so when a break leaves the block, id still names the
    // view that was not found, and later ids are never checked. For example, if
    // assistance_subtitle is absent, the first two lookups succeed, id is left at
    // R.id.assistance_subtitle, and the message reports that name.
    missingId: {
      id = R.id.assistance_call_container;
      // findChildViewById is generic, so its result is cast to the declared variable type at this
      // assignment. A view with this id but a different widget class throws ClassCastException
      // here instead of producing null.
      LinearLayout assistanceCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistanceCallContainer == null) {
        break missingId;
      }

      id = R.id.assistance_relation;
      RobotoTextView assistanceRelation = ViewBindings.findChildViewById(rootView, id);
      if (assistanceRelation == null) {
        break missingId;
      }

      id = R.id.assistance_subtitle;
      RobotoTextView assistanceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (assistanceSubtitle == null) {
        break missingId;
      }

      id = R.id.assistance_title;
      RobotoTextView assistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistanceTitle == null) {
        break missingId;
      }

      id = R.id.contract_relation;
      RobotoTextView contractRelation = ViewBindings.findChildViewById(rootView, id);
      if (contractRelation == null) {
        break missingId;
      }

      id = R.id.contract_subtitle;
      RobotoTextView contractSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contractSubtitle == null) {
        break missingId;
      }

      id = R.id.contract_title;
      RobotoTextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.gestionnaire_call_container;
      LinearLayout gestionnaireCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (gestionnaireCallContainer == null) {
        break missingId;
      }

      id = R.id.gestionnaire_relation;
      RobotoTextView gestionnaireRelation = ViewBindings.findChildViewById(rootView, id);
      if (gestionnaireRelation == null) {
        break missingId;
      }

      id = R.id.gestionnaire_subtitle;
      RobotoTextView gestionnaireSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gestionnaireSubtitle == null) {
        break missingId;
      }

      id = R.id.gestionnaire_title;
      RobotoTextView gestionnaireTitle = ViewBindings.findChildViewById(rootView, id);
      if (gestionnaireTitle == null) {
        break missingId;
      }

      id = R.id.ic_assistance_call;
      ImageView icAssistanceCall = ViewBindings.findChildViewById(rootView, id);
      if (icAssistanceCall == null) {
        break missingId;
      }

      id = R.id.ic_assistance_hearing;
      ImageView icAssistanceHearing = ViewBindings.findChildViewById(rootView, id);
      if (icAssistanceHearing == null) {
        break missingId;
      }

      id = R.id.ic_gestionnaire_call;
      ImageView icGestionnaireCall = ViewBindings.findChildViewById(rootView, id);
      if (icGestionnaireCall == null) {
        break missingId;
      }

      id = R.id.ic_gestionnaire_hearing;
      ImageView icGestionnaireHearing = ViewBindings.findChildViewById(rootView, id);
      if (icGestionnaireHearing == null) {
        break missingId;
      }

      // Casts the view bind() received, so root and rootView end up as the same object and no
      // lookup is needed for it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentContactsBinding((ConstraintLayout) rootView, assistanceCallContainer,
          assistanceRelation, assistanceSubtitle, assistanceTitle, contractRelation,
          contractSubtitle, contractTitle, gestionnaireCallContainer, gestionnaireRelation,
          gestionnaireSubtitle, gestionnaireTitle, icAssistanceCall, icAssistanceHearing,
          icGestionnaireCall, icGestionnaireHearing, root);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message points at
    // the layout entry rather than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a break left the labeled block; the success path returns from inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
