/*
 * Wraps a timeline row layout with typed access to its call button, creation date, info text and
 * asterisk, round image and round text, title, divider, mise_relation_fake_container view and
 * timeline line. inflate builds the row and passes it to bind. bind resolves ten child IDs in
 * order and returns an instance only when every one exists, so no public field is ever null. When
 * one is absent, bind throws with that ID's resource name instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class TimelineMiseRelationBinding implements ViewBinding {
  /**
   * Root of the row layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * callBtn is typed as a plain TextView, unlike the RobotoTextView fields. Only TextView methods
   * are available on it without a cast.
   */
  public final TextView callBtn;

  public final RobotoTextView dateCreationTv;

  public final RobotoTextView infoAsterisk;

  public final RobotoTextView infoTv;

  public final View itemDividerLine;

  public final View miseRelationFakeContainer;

  public final ImageView miseRelationRoundIv;

  public final TextView miseRelationRoundTv;

  public final RobotoTextView miseRelationTitleTv;

  public final View timelineLine;

  private TimelineMiseRelationBinding(ConstraintLayout rootView,
      TextView callBtn, RobotoTextView dateCreationTv,
      RobotoTextView infoAsterisk, RobotoTextView infoTv,
      View itemDividerLine, View miseRelationFakeContainer,
      ImageView miseRelationRoundIv, TextView miseRelationRoundTv,
      RobotoTextView miseRelationTitleTv, View timelineLine) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.dateCreationTv = dateCreationTv;
    this.infoAsterisk = infoAsterisk;
    this.infoTv = infoTv;
    this.itemDividerLine = itemDividerLine;
    this.miseRelationFakeContainer = miseRelationFakeContainer;
    this.miseRelationRoundIv = miseRelationRoundIv;
    this.miseRelationRoundTv = miseRelationRoundTv;
    this.miseRelationTitleTv = miseRelationTitleTv;
    this.timelineLine = timelineLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TimelineMiseRelationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the row itself, not parent, so
    // bind receives the view it expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_mise_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimelineMiseRelationBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so a break from this labeled block carries the ID of the
    // first view not found down to the error message.
    missingId: {
      id = R.id.call_btn;
      TextView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.date_creation_tv;
      RobotoTextView dateCreationTv = ViewBindings.findChildViewById(rootView, id);
      if (dateCreationTv == null) {
        break missingId;
      }

      id = R.id.info_asterisk;
      RobotoTextView infoAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (infoAsterisk == null) {
        break missingId;
      }

      id = R.id.info_tv;
      RobotoTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // The ID is referenced as R.id.itemDividerLine, in camel case unlike the others. Renaming it
      // in the layout breaks compilation here.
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

      id = R.id.timeline_line;
      View timelineLine = ViewBindings.findChildViewById(rootView, id);
      if (timelineLine == null) {
        break missingId;
      }

      return new TimelineMiseRelationBinding((ConstraintLayout) rootView, callBtn, dateCreationTv,
          infoAsterisk, infoTv, itemDividerLine, miseRelationFakeContainer, miseRelationRoundIv,
          miseRelationRoundTv, miseRelationTitleTv, timelineLine);
    }
    // getResourceName returns the full package:type/entry form, so a missing timeline_line gives a
    // message ending in id/timeline_line. The exception is unchecked and surfaces wherever the row
    // is inflated or bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
