/*
 * Binds the activity_timeline layout: a ConstraintLayout root with an included toolbar, a
 * ProgressBar, an included navigation bar and a ViewPager. bind wraps the two includes in
 * ToolbarLayoutBinding and TimelineNavigationBinding, so their children are reached through those
 * nested objects. The one-argument inflate forwards with no parent. The binding is built only
 * after all four lookups and both nested binds succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import fr.credit_agricole.fenmeria.welmevio.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID include3, so the field name and the layout ID differ.
   */
  @NonNull
  public final ToolbarLayoutBinding includedToolbar;

  @NonNull
  public final ProgressBar screenProgress;

  /**
   * The same TimelineNavigationBinding class also has no inflate of its own, so this outer bind is
   * what creates it for this screen.
   */
  @NonNull
  public final TimelineNavigationBinding timelineNavigation;

  @NonNull
  public final ViewPager timelineViewPager;

  private TimelineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding includedToolbar, @NonNull ProgressBar screenProgress,
      @NonNull TimelineNavigationBinding timelineNavigation,
      @NonNull ViewPager timelineViewPager) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.screenProgress = screenProgress;
    this.timelineNavigation = timelineNavigation;
    this.timelineViewPager = timelineViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, which skips the addView step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include3;
      // A break here reports include3, not toolbar, because that is the ID actually searched for.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_includedToolbar = ToolbarLayoutBinding.bind(include3);

      id = R.id.screenProgress;
      ProgressBar screenProgress = ViewBindings.findChildViewById(rootView, id);
      if (screenProgress == null) {
        break missingId;
      }

      id = R.id.timeline_navigation;
      View timelineNavigation = ViewBindings.findChildViewById(rootView, id);
      if (timelineNavigation == null) {
        break missingId;
      }
      // Runs before the ViewPager lookup, so a view missing inside the navigation layout is
      // reported by TimelineNavigationBinding before a missing timelineViewPager is noticed.
      TimelineNavigationBinding binding_timelineNavigation = TimelineNavigationBinding.bind(timelineNavigation);

      id = R.id.timelineViewPager;
      ViewPager timelineViewPager = ViewBindings.findChildViewById(rootView, id);
      if (timelineViewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups and both nested binds succeeded; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new TimelineActivityBinding((ConstraintLayout) rootView, binding_includedToolbar,
          screenProgress, binding_timelineNavigation, timelineViewPager);
    }
    // For example, with screenProgress missing, the toolbar is already bound and the message names
    // screenProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
