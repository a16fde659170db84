/*
 * Binds the item_dallalio_univers_histo layout, a ConstraintLayout whose eighteen children mix
 * platform widgets with library containers: an ExpandableLayout, a FlexboxLayout, a nested
 * RecyclerView and an AddressBlocView. inflate() produces the tree, and bind() resolves the
 * children by id in alphabetical order of their ids, giving up at the first absent one. The
 * resulting fields are final, so a binding always points at the same view objects it was built
 * with.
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

import com.google.android.flexbox.FlexboxLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.AddressBlocView;
import fr.fenmeria.welmevio.views.RobotoTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of item_dallalio_univers_histo. Both inflate() and bind() end in the same
 * checks, so either path yields a fully populated instance or throws.
 */
public final class ItemDallalioUniversHistoBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot() returns it, typed as the ConstraintLayout that bind() casts
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressBlocView addressBlocView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView documentArrowIv;

  @NonNull
  public final ImageView gestionnaireCallIv;

  @NonNull
  public final RobotoTextView gestionnaireCallTv;

  @NonNull
  public final LinearLayout numGestionnaireLayout;

  @NonNull
  public final RobotoTextView sinisterDateTv;

  /**
   * Typed as the library's ExpandableLayout, so the lookup in bind() fails with ClassCastException
   * if the layout puts a different class under sinister_doc_layout.
   */
  @NonNull
  public final ExpandableLayout sinisterDocLayout;

  @NonNull
  public final RecyclerView sinisterDocRv;

  @NonNull
  public final RobotoTextView sinisterDocTv;

  @NonNull
  public final RobotoTextView sinisterInfo;

  /**
   * FlexboxLayout comes from the Google flexbox library; like every field here, it is found by id,
   * not constructed.
   */
  @NonNull
  public final FlexboxLayout sinisterInfoGest;

  @NonNull
  public final RobotoTextView sinisterInfoGestTv;

  @NonNull
  public final RobotoTextView sinisterSendDocTv;

  /**
   * sinisterSendTopView and sinisterTimelineTopView, like dividerView, are declared as bare View
   * and so accept any widget class under their ids.
   */
  @NonNull
  public final View sinisterSendTopView;

  @NonNull
  public final View sinisterTimelineTopView;

  @NonNull
  public final RobotoTextView sinisterTimelineTv;

  @NonNull
  public final RobotoTextView sinisterTitleTv;

  /**
   * Stores the eighteen children plus the root exactly as passed. Argument order must match the
   * field list, because the three View parameters share a type, as do the many RobotoTextView
   * ones, and a swap would still compile.
   */
  private ItemDallalioUniversHistoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressBlocView addressBlocView, @NonNull View dividerView,
      @NonNull ImageView documentArrowIv, @NonNull ImageView gestionnaireCallIv,
      @NonNull RobotoTextView gestionnaireCallTv, @NonNull LinearLayout numGestionnaireLayout,
      @NonNull RobotoTextView sinisterDateTv, @NonNull ExpandableLayout sinisterDocLayout,
      @NonNull RecyclerView sinisterDocRv, @NonNull RobotoTextView sinisterDocTv,
      @NonNull RobotoTextView sinisterInfo, @NonNull FlexboxLayout sinisterInfoGest,
      @NonNull RobotoTextView sinisterInfoGestTv, @NonNull RobotoTextView sinisterSendDocTv,
      @NonNull View sinisterSendTopView, @NonNull View sinisterTimelineTopView,
      @NonNull RobotoTextView sinisterTimelineTv, @NonNull RobotoTextView sinisterTitleTv) {
    this.rootView = rootView;
    this.addressBlocView = addressBlocView;
    this.dividerView = dividerView;
    this.documentArrowIv = documentArrowIv;
    this.gestionnaireCallIv = gestionnaireCallIv;
    this.gestionnaireCallTv = gestionnaireCallTv;
    this.numGestionnaireLayout = numGestionnaireLayout;
    this.sinisterDateTv = sinisterDateTv;
    this.sinisterDocLayout = sinisterDocLayout;
    this.sinisterDocRv = sinisterDocRv;
    this.sinisterDocTv = sinisterDocTv;
    this.sinisterInfo = sinisterInfo;
    this.sinisterInfoGest = sinisterInfoGest;
    this.sinisterInfoGestTv = sinisterInfoGestTv;
    this.sinisterSendDocTv = sinisterSendDocTv;
    this.sinisterSendTopView = sinisterSendTopView;
    this.sinisterTimelineTopView = sinisterTimelineTopView;
    this.sinisterTimelineTv = sinisterTimelineTv;
    this.sinisterTitleTv = sinisterTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDallalioUniversHistoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, while a non-null parent still yields the
    // root's layout params; attaching, if asked for, is done by addView next.
    View root = inflater.inflate(R.layout.item_dallalio_univers_histo, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDallalioUniversHistoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // On a break, id is left at the id whose lookup came back null, and the lookups after it never
    // run. For example, if only sinister_doc_rv is missing, eight lookups pass, the ninth breaks,
    // and the thrown message names that id.
    missingId: {
      id = R.id.address_bloc_view;
      // The generic return is cast to AddressBlocView at this assignment, so a different view
      // class with this id throws ClassCastException instead of breaking.
      AddressBlocView addressBlocView = ViewBindings.findChildViewById(rootView, id);
      if (addressBlocView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.document_arrow_iv;
      ImageView documentArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (documentArrowIv == null) {
        break missingId;
      }

      id = R.id.gestionnaire_call_iv;
      ImageView gestionnaireCallIv = ViewBindings.findChildViewById(rootView, id);
      if (gestionnaireCallIv == null) {
        break missingId;
      }

      id = R.id.gestionnaire_call_tv;
      RobotoTextView gestionnaireCallTv = ViewBindings.findChildViewById(rootView, id);
      if (gestionnaireCallTv == null) {
        break missingId;
      }

      id = R.id.num_gestionnaire_layout;
      LinearLayout numGestionnaireLayout = ViewBindings.findChildViewById(rootView, id);
      if (numGestionnaireLayout == null) {
        break missingId;
      }

      id = R.id.sinister_date_tv;
      RobotoTextView sinisterDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sinisterDateTv == null) {
        break missingId;
      }

      id = R.id.sinister_doc_layout;
      ExpandableLayout sinisterDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (sinisterDocLayout == null) {
        break missingId;
      }

      id = R.id.sinister_doc_rv;
      RecyclerView sinisterDocRv = ViewBindings.findChildViewById(rootView, id);
      if (sinisterDocRv == null) {
        break missingId;
      }

      id = R.id.sinister_doc_tv;
      RobotoTextView sinisterDocTv = ViewBindings.findChildViewById(rootView, id);
      if (sinisterDocTv == null) {
        break missingId;
      }

      id = R.id.sinister_info;
      RobotoTextView sinisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (sinisterInfo == null) {
        break missingId;
      }

      id = R.id.sinister_info_gest;
      FlexboxLayout sinisterInfoGest = ViewBindings.findChildViewById(rootView, id);
      if (sinisterInfoGest == null) {
        break missingId;
      }

      id = R.id.sinister_info_gest_tv;
      RobotoTextView sinisterInfoGestTv = ViewBindings.findChildViewById(rootView, id);
      if (sinisterInfoGestTv == null) {
        break missingId;
      }

      id = R.id.sinister_send_doc_tv;
      RobotoTextView sinisterSendDocTv = ViewBindings.findChildViewById(rootView, id);
      if (sinisterSendDocTv == null) {
        break missingId;
      }

      id = R.id.sinister_send_top_view;
      View sinisterSendTopView = ViewBindings.findChildViewById(rootView, id);
      if (sinisterSendTopView == null) {
        break missingId;
      }

      id = R.id.sinister_timeline_top_view;
      View sinisterTimelineTopView = ViewBindings.findChildViewById(rootView, id);
      if (sinisterTimelineTopView == null) {
        break missingId;
      }

      id = R.id.sinister_timeline_tv;
      RobotoTextView sinisterTimelineTv = ViewBindings.findChildViewById(rootView, id);
      if (sinisterTimelineTv == null) {
        break missingId;
      }

      id = R.id.sinister_title_tv;
      RobotoTextView sinisterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sinisterTitleTv == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups succeeded. The root cast comes last, so a root that
      // is not a ConstraintLayout throws ClassCastException after the children were found.
      return new ItemDallalioUniversHistoBinding((ConstraintLayout) rootView, addressBlocView,
          dividerView, documentArrowIv, gestionnaireCallIv, gestionnaireCallTv, numGestionnaireLayout,
          sinisterDateTv, sinisterDocLayout, sinisterDocRv, sinisterDocTv, sinisterInfo,
          sinisterInfoGest, sinisterInfoGestTv, sinisterSendDocTv, sinisterSendTopView,
          sinisterTimelineTopView, sinisterTimelineTv, sinisterTitleTv);
    }
    // getResourceName yields the id's package:type/entry form, which is easier to match to the
    // layout than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
