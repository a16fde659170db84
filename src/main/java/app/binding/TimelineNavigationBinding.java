/*
 * Wraps an existing view tree with a ConstraintLayout root and four ImageViews plus four
 * ConstraintLayouts under the IDs timeline_contact, timeline_justificatifs, timeline_remboursement
 * and timeline_suivi. Only bind is offered. The caller passes in the root, and
 * TimelineActivityBinding does so for its included navigation view. bind looks up the eight
 * children in a fixed order. It either returns a binding or throws NullPointerException naming the
 * first ID not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineNavigationBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout. For an include, this is the included
   * layout's root, not the outer screen's.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ImageView fields are matched to imageView1 to imageView4 by number only.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout timelineContact;

  @NonNull
  public final ConstraintLayout timelineJustificatifs;

  @NonNull
  public final ConstraintLayout timelineRemboursement;

  @NonNull
  public final ConstraintLayout timelineSuivi;

  /**
   * Four ImageView and four ConstraintLayout parameters share types, so their order must match the
   * call in bind exactly; a swap would compile and misassign views.
   */
  private TimelineNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout timelineContact,
      @NonNull ConstraintLayout timelineJustificatifs,
      @NonNull ConstraintLayout timelineRemboursement, @NonNull ConstraintLayout timelineSuivi) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.timelineContact = timelineContact;
    this.timelineJustificatifs = timelineJustificatifs;
    this.timelineRemboursement = timelineRemboursement;
    this.timelineSuivi = timelineSuivi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineNavigationBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the error message can name the
    // one that failed.
    int id;
    missingId: {
      // The image views are checked before the four containers. If imageView1 and timeline_suivi
      // are both missing, only imageView1 is reported.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.timeline_contact;
      ConstraintLayout timelineContact = ViewBindings.findChildViewById(rootView, id);
      if (timelineContact == null) {
        break missingId;
      }

      id = R.id.timeline_justificatifs;
      ConstraintLayout timelineJustificatifs = ViewBindings.findChildViewById(rootView, id);
      if (timelineJustificatifs == null) {
        break missingId;
      }

      id = R.id.timeline_remboursement;
      ConstraintLayout timelineRemboursement = ViewBindings.findChildViewById(rootView, id);
      if (timelineRemboursement == null) {
        break missingId;
      }

      id = R.id.timeline_suivi;
      ConstraintLayout timelineSuivi = ViewBindings.findChildViewById(rootView, id);
      if (timelineSuivi == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned views; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new TimelineNavigationBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, timelineContact, timelineJustificatifs, timelineRemboursement,
          timelineSuivi);
    }
    // For example, with timeline_remboursement absent, the seven earlier lookups pass, id stays
    // R.id.timeline_remboursement, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
