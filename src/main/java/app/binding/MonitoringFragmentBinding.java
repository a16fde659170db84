/*
 * Binds the main monitoring screen. inflate builds the tree from fragment_monitoring, and bind
 * resolves nine required children by id, casting each to its declared widget type before storing
 * it in a public final field. Like the filter binding in this package, it either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonitoringFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoButton backHomeBtn;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RobotoButton filterBtn;

  @NonNull
  public final RobotoTextView noProcedureTv;

  @NonNull
  public final RecyclerView onGoingRv;

  @NonNull
  public final RobotoTextView onGoingTv;

  @NonNull
  public final RecyclerView processedRv;

  @NonNull
  public final RobotoTextView processedTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private and unchecking; bind is the only caller and guarantees every reference is non-null.
   */
  private MonitoringFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoButton backHomeBtn, @NonNull NestedScrollView contentScrollView,
      @NonNull RobotoButton filterBtn, @NonNull RobotoTextView noProcedureTv,
      @NonNull RecyclerView onGoingRv, @NonNull RobotoTextView onGoingTv,
      @NonNull RecyclerView processedRv, @NonNull RobotoTextView processedTv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backHomeBtn = backHomeBtn;
    this.contentScrollView = contentScrollView;
    this.filterBtn = filterBtn;
    this.noProcedureTv = noProcedureTv;
    this.onGoingRv = onGoingRv;
    this.onGoingTv = onGoingTv;
    this.processedRv = processedRv;
    this.processedTv = processedTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same contract as the other bindings here: inflate with attachToRoot false, then call addView
   * manually when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static MonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. Children are searched below it, and the
   * root is cast only once all nine are found.
   */
  @NonNull
  public static MonitoringFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id tracks the current lookup, so any break leaves the last attempted id in place for the
    // message below. The lookups run in alphabetical order of the id names, from back_home_btn to
    // progress_bar.
    missingId: {
      id = R.id.back_home_btn;
      RobotoButton backHomeBtn = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      // Typed as NestedScrollView, so a layout that used another scroll container under this id
      // would fail this cast with a ClassCastException.
      NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      RobotoButton filterBtn = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.no_procedure_tv;
      RobotoTextView noProcedureTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (noProcedureTv == null) {
        break missingId;
      }

      id = R.id.on_going_rv;
      // Both lists are returned as bare RecyclerView references; bind sets no adapter or layout
      // manager, so that is left to the caller.
      RecyclerView onGoingRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (onGoingRv == null) {
        break missingId;
      }

      id = R.id.on_going_tv;
      RobotoTextView onGoingTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (onGoingTv == null) {
        break missingId;
      }

      id = R.id.processed_rv;
      RecyclerView processedRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (processedRv == null) {
        break missingId;
      }

      id = R.id.processed_tv;
      RobotoTextView processedTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (processedTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Parameter order matters here: onGoingRv/processedRv and the text views around them share
      // types, so a swap would compile.
      return new MonitoringFragmentBinding((ConstraintLayout) rootView, backHomeBtn,
          contentScrollView, filterBtn, noProcedureTv, onGoingRv, onGoingTv, processedRv,
          processedTv, progressBar);
    }
    // The numeric id is turned into its resource name, such as package:id/progress_bar, before it
    // is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
