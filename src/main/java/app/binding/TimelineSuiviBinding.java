/*
 * Binds the fragment_timeline_suivi2 layout, whose root is a NestedScrollView holding a
 * ProgressBar and a RecyclerView. inflate creates the layout and passes its root to bind. bind
 * finds both children by ID, progress bar first, and either returns a binding or throws
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineSuiviBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar screenProgress;

  @NonNull
  public final RecyclerView timelineRv;

  private TimelineSuiviBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar screenProgress, @NonNull RecyclerView timelineRv) {
    this.rootView = rootView;
    this.screenProgress = screenProgress;
    this.timelineRv = timelineRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSuiviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the scroll view itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timeline_suivi2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSuiviBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. If both are
    // absent, only screenProgress is reported.
    missingId: {
      id = R.id.screenProgress;
      ProgressBar screenProgress = ViewBindings.findChildViewById(rootView, id);
      if (screenProgress == null) {
        break missingId;
      }

      id = R.id.timeline_rv;
      RecyclerView timelineRv = ViewBindings.findChildViewById(rootView, id);
      if (timelineRv == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after both
      // lookups succeeded.
      return new TimelineSuiviBinding((NestedScrollView) rootView, screenProgress, timelineRv);
    }
    // getResourceName expands the failing ID into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
