/*
 * Binds the filter screen layout to typed view references. inflate builds the tree from
 * fragment_monitoring_filter and hands it to bind, which looks up each of the seventeen required
 * child views by id, casts each to its widget type and passes them all to the private constructor.
 * Callers either call inflate, or call bind on a tree they inflated themselves, and both end with
 * an instance whose public final fields point at those views. Lookups run in a fixed order, and
 * the first id that is not found ends the walk with a NullPointerException naming that id, so a
 * partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding by returning the private rootView from getRoot; every other view is
 * exposed as a public final field that the constructor sets once.
 */
public final class MonitoringFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout only after every
   * child lookup has succeeded, so a root of another type fails at that point with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoButton applyBtn;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final RobotoTextView endDatePrefixTv;

  @NonNull
  public final RobotoTextView endDateTv;

  @NonNull
  public final RobotoTextView filterDateTitleTv;

  @NonNull
  public final ConstraintLayout filterEndDateLayout;

  @NonNull
  public final ConstraintLayout filterStartDateLayout;

  @NonNull
  public final ConstraintLayout filterStatusOnGoingLayout;

  @NonNull
  public final ConstraintLayout filterStatusProcessedLayout;

  @NonNull
  public final RobotoTextView filterStatusSubtitleTv;

  @NonNull
  public final RobotoTextView filterStatusTitleTv;

  @NonNull
  public final RobotoTextView filterTitleTv;

  @NonNull
  public final AppCompatCheckBox onGoingCheckbox;

  @NonNull
  public final AppCompatCheckBox processedCheckbox;

  @NonNull
  public final RobotoButton resetBtn;

  @NonNull
  public final RobotoTextView startDatePrefixTv;

  @NonNull
  public final RobotoTextView startDateTv;

  /**
   * Private, so instances come only from bind. It stores references and checks nothing, relying on
   * bind to have found every argument.
   */
  private MonitoringFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoButton applyBtn, @NonNull ConstraintLayout buttonsLayout,
      @NonNull RobotoTextView endDatePrefixTv, @NonNull RobotoTextView endDateTv,
      @NonNull RobotoTextView filterDateTitleTv,
      @NonNull ConstraintLayout filterEndDateLayout,
      @NonNull ConstraintLayout filterStartDateLayout,
      @NonNull ConstraintLayout filterStatusOnGoingLayout,
      @NonNull ConstraintLayout filterStatusProcessedLayout,
      @NonNull RobotoTextView filterStatusSubtitleTv,
      @NonNull RobotoTextView filterStatusTitleTv, @NonNull RobotoTextView filterTitleTv,
      @NonNull AppCompatCheckBox onGoingCheckbox, @NonNull AppCompatCheckBox processedCheckbox,
      @NonNull RobotoButton resetBtn, @NonNull RobotoTextView startDatePrefixTv,
      @NonNull RobotoTextView startDateTv) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.buttonsLayout = buttonsLayout;
    this.endDatePrefixTv = endDatePrefixTv;
    this.endDateTv = endDateTv;
    this.filterDateTitleTv = filterDateTitleTv;
    this.filterEndDateLayout = filterEndDateLayout;
    this.filterStartDateLayout = filterStartDateLayout;
    this.filterStatusOnGoingLayout = filterStatusOnGoingLayout;
    this.filterStatusProcessedLayout = filterStatusProcessedLayout;
    this.filterStatusSubtitleTv = filterStatusSubtitleTv;
    this.filterStatusTitleTv = filterStatusTitleTv;
    this.filterTitleTv = filterTitleTv;
    this.onGoingCheckbox = onGoingCheckbox;
    this.processedCheckbox = processedCheckbox;
    this.resetBtn = resetBtn;
    this.startDatePrefixTv = startDatePrefixTv;
    this.startDateTv = startDateTv;
  }

  /**
   * Returns the same ConstraintLayout on every call; the narrower return type spares callers the
   * cast that ViewBinding's View return type would need.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when attachToParent is true; in that case parent must be non-null or addView throws a
   * NullPointerException. bind runs after the add, so a missing view is reported only after the
   * root has already joined the parent.
   */
  @NonNull
  public static MonitoringFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monitoring_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, such as one a fragment already attached. rootView
   * must be the ConstraintLayout root itself, because the lookups search below it and the final
   * step casts it.
   */
  @NonNull
  public static MonitoringFilterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so when a break leaves the labeled block it still
    // holds the id that was not found. Lookups follow the alphabetical order of the id names, so
    // if apply_btn and reset_btn are both absent, the message names apply_btn.
    missingId: {
      id = R.id.apply_btn;
      // Each cast assumes the layout declares this widget type for the id; a view of another type
      // throws ClassCastException here instead of being reported as missing.
      RobotoButton applyBtn = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.end_date_prefix_tv;
      RobotoTextView endDatePrefixTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (endDatePrefixTv == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      RobotoTextView endDateTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.filter_date_title_tv;
      RobotoTextView filterDateTitleTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDateTitleTv == null) {
        break missingId;
      }

      id = R.id.filter_end_date_layout;
      ConstraintLayout filterEndDateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterEndDateLayout == null) {
        break missingId;
      }

      id = R.id.filter_start_date_layout;
      ConstraintLayout filterStartDateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterStartDateLayout == null) {
        break missingId;
      }

      id = R.id.filter_status_on_going_layout;
      ConstraintLayout filterStatusOnGoingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterStatusOnGoingLayout == null) {
        break missingId;
      }

      id = R.id.filter_status_processed_layout;
      ConstraintLayout filterStatusProcessedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterStatusProcessedLayout == null) {
        break missingId;
      }

      id = R.id.filter_status_subtitle_tv;
      RobotoTextView filterStatusSubtitleTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterStatusSubtitleTv == null) {
        break missingId;
      }

      id = R.id.filter_status_title_tv;
      RobotoTextView filterStatusTitleTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.filter_title_tv;
      RobotoTextView filterTitleTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitleTv == null) {
        break missingId;
      }

      id = R.id.on_going_checkbox;
      AppCompatCheckBox onGoingCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (onGoingCheckbox == null) {
        break missingId;
      }

      id = R.id.processed_checkbox;
      AppCompatCheckBox processedCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (processedCheckbox == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      RobotoButton resetBtn = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.start_date_prefix_tv;
      RobotoTextView startDatePrefixTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (startDatePrefixTv == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all seventeen ids resolved.
      id = R.id.start_date_tv;
      RobotoTextView startDateTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list: several neighbouring
      // parameters share a type, so a swap would still compile and silently bind the wrong view.
      return new MonitoringFilterBinding((ConstraintLayout) rootView, applyBtn, buttonsLayout,
          endDatePrefixTv, endDateTv, filterDateTitleTv, filterEndDateLayout, filterStartDateLayout,
          filterStatusOnGoingLayout, filterStatusProcessedLayout, filterStatusSubtitleTv,
          filterStatusTitleTv, filterTitleTv, onGoingCheckbox, processedCheckbox, resetBtn,
          startDatePrefixTv, startDateTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, for example package:id/reset_btn, so the message names the layout
    // id rather than a number. The String reuses the label's name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
