/*
 * Wraps a second timeline row layout. It holds every view of the first timeline row plus call and
 * container layouts, en_ce_moment, info_sub and sous_libelle_etape texts, and a public root field.
 * inflate creates the row and calls bind. bind looks up fifteen child IDs in a fixed order and
 * casts the layout root once. It returns an instance only when all lookups succeed and throws
 * naming the first missing ID otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class TimelineMiseRelationSecondBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView rather than RobotoTextView, so only TextView members are reachable
   * without a cast.
   */
  public final TextView callBtn;

  public final LinearLayout callLayout;

  public final LinearLayout containerLayout;

  public final RobotoTextView dateCreationTv;

  public final RobotoTextView enCeMomentTv;

  public final RobotoTextView infoAsterisk;

  public final RobotoTextView infoSubTv;

  public final RobotoTextView infoTv;

  public final View itemDividerLine;

  public final View miseRelationFakeContainer;

  public final ImageView miseRelationRoundIv;

  public final TextView miseRelationRoundTv;

  public final RobotoTextView miseRelationTitleTv;

  /**
   * root is the same object as rootView, obtained by casting rather than by lookup, so it needs no
   * null check. Callers can reach it either here or through getRoot.
   */
  public final ConstraintLayout root;

  public final RobotoTextView sousLibelleEtapeTv;

  public final View timelineLine;

  private TimelineMiseRelationSecondBinding(ConstraintLayout rootView,
      TextView callBtn, LinearLayout callLayout, LinearLayout containerLayout,
      RobotoTextView dateCreationTv, RobotoTextView enCeMomentTv,
      RobotoTextView infoAsterisk, RobotoTextView infoSubTv,
      RobotoTextView infoTv, View itemDividerLine,
      View miseRelationFakeContainer, ImageView miseRelationRoundIv,
      TextView miseRelationRoundTv, RobotoTextView miseRelationTitleTv,
      ConstraintLayout root, RobotoTextView sousLibelleEtapeTv,
      View timelineLine) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.callLayout = callLayout;
    this.containerLayout = containerLayout;
    this.dateCreationTv = dateCreationTv;
    this.enCeMomentTv = enCeMomentTv;
    this.infoAsterisk = infoAsterisk;
    this.infoSubTv = infoSubTv;
    this.infoTv = infoTv;
    this.itemDividerLine = itemDividerLine;
    this.miseRelationFakeContainer = miseRelationFakeContainer;
    this.miseRelationRoundIv = miseRelationRoundIv;
    this.miseRelationRoundTv = miseRelationRoundTv;
    this.miseRelationTitleTv = miseRelationTitleTv;
    this.root = root;
    this.sousLibelleEtapeTv = sousLibelleEtapeTv;
    this.timelineLine = timelineLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TimelineMiseRelationSecondBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this row rather than parent. Attachment is
    // done below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_mise_relation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimelineMiseRelationSecondBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view. For
    // example, if en_ce_moment_tv and timeline_line are both absent, the message names
    // en_ce_moment_tv.
    missingId: {
      id = R.id.call_btn;
      TextView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.call_layout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.date_creation_tv;
      RobotoTextView dateCreationTv = ViewBindings.findChildViewById(rootView, id);
      if (dateCreationTv == null) {
        break missingId;
      }

      id = R.id.en_ce_moment_tv;
      RobotoTextView enCeMomentTv = ViewBindings.findChildViewById(rootView, id);
      if (enCeMomentTv == null) {
        break missingId;
      }

      id = R.id.info_asterisk;
      RobotoTextView infoAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (infoAsterisk == null) {
        break missingId;
      }

      id = R.id.info_sub_tv;
      RobotoTextView infoSubTv = ViewBindings.findChildViewById(rootView, id);
      if (infoSubTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      RobotoTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.itemDividerLine;
      View itemDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDividerLine == null) {
        break missingId;
      }

      id = R.id.mise_relation_fake_container;
      View miseRelationFakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (miseRelationFakeContainer == null) {
        break missingId;
      }

      id = R.id.mise_relation_round_iv;
      ImageView miseRelationRoundIv = ViewBindings.findChildViewById(rootView, id);
      if (miseRelationRoundIv == null) {
        break missingId;
      }

      id = R.id.mise_relation_round_tv;
      TextView miseRelationRoundTv = ViewBindings.findChildViewById(rootView, id);
      if (miseRelationRoundTv == null) {
        break missingId;
      }

      id = R.id.mise_relation_title_tv;
      RobotoTextView miseRelationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (miseRelationTitleTv == null) {
        break missingId;
      }

      // This cast does no search, so id is not updated here. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after the earlier lookups have succeeded, instead
      // of the missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sous_libelle_etape_tv;
      RobotoTextView sousLibelleEtapeTv = ViewBindings.findChildViewById(rootView, id);
      if (sousLibelleEtapeTv == null) {
        break missingId;
      }

      id = R.id.timeline_line;
      View timelineLine = ViewBindings.findChildViewById(rootView, id);
      if (timelineLine == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as root, so getRoot() and the root
      // field always agree.
      return new TimelineMiseRelationSecondBinding((ConstraintLayout) rootView, callBtn,
          callLayout, containerLayout, dateCreationTv, enCeMomentTv, infoAsterisk, infoSubTv, infoTv,
          itemDividerLine, miseRelationFakeContainer, miseRelationRoundIv, miseRelationRoundTv,
          miseRelationTitleTv, root, sousLibelleEtapeTv, timelineLine);
    }
    // The message carries the full package:id/entry resource name of the view that broke the
    // sequence, for example one ending in id/info_sub_tv. Binding stops at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
