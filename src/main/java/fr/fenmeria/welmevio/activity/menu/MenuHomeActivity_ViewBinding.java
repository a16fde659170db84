/*
 * Binds the main menu layout to the activity. For each of ten clickable entries it looks up the
 * view by id, keeps it in a field and sets a debouncing listener that calls the matching handler.
 * Three of those views are also stored in the activity's fields, and the progress bar is bound as
 * a field only, with no handler. unbind nulls the four activity fields, detaches all ten
 * listeners, and throws if called again.
 */
package fr.fenmeria.welmevio.activity.menu;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class MenuHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which lets a repeated call be detected.
   */
  private MenuHomeActivity target;

  /**
   * One field per clickable view so unbind can reach it. For entries with no activity field, these
   * are the only references kept.
   */
  private View viewLogOut;

  private View viewDiscover;

  private View viewReview;

  private View viewClose;

  private View viewCgu;

  private View viewRgpd;

  private View viewCookies;

  private View viewAccessibility;

  private View viewContactForm;

  private View viewSettings;

  public MenuHomeActivity_ViewBinding(final MenuHomeActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast fail with the quoted description if the id is missing or the view is not a
    // RobotoTextView, so layout changes must keep these ids and types.
    view = Utils.findRequiredView(source, R.id.act_home_menu_logout, "field 'mButtLogOut' and method 'homeButtLogOut'");
    target.mButtLogOut = Utils.castView(view, R.id.act_home_menu_logout, "field 'mButtLogOut'", RobotoTextView.class);
    viewLogOut = view;
    // Debouncing drops a second tap in quick succession. The longer logout request is guarded
    // separately by the handler's progress-bar check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeButtLogOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_menu_discover, "field 'mButtDiscover' and method 'homeMenuDiscover'");
    target.mButtDiscover = Utils.castView(view, R.id.act_home_menu_discover, "field 'mButtDiscover'", RobotoTextView.class);
    viewDiscover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeMenuDiscover();
      }
    });
    // The progress bar has no click handler. The menu handlers read its visibility as the busy
    // flag.
    target.mProgressWs = Utils.findRequiredViewAsType(source, R.id.act_home_progress, "field 'mProgressWs'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.act_home_menu_review, "field 'mMenuReview' and method 'homeMenuReview'");
    target.mMenuReview = Utils.castView(view, R.id.act_home_menu_review, "field 'mMenuReview'", RobotoTextView.class);
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeMenuReview();
      }
    });
    // From here on, views are kept only for their click handlers and are not assigned into the
    // activity.
    view = Utils.findRequiredView(source, R.id.act_home_menu_butt_close, "method 'homeMenuClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeMenuClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_menu_cgu, "method 'homeMenuCGU'");
    viewCgu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeMenuCGU();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_menu_RGPD, "method 'homeMenuRGPD'");
    viewRgpd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeMenuRGPD();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_menu_cookies, "method 'homeMenuCookies'");
    viewCookies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeMenuCookies();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_menu_accessibility, "method 'homeMenuAccessibilityClicked'");
    viewAccessibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeMenuAccessibilityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_menu_contact_form, "method 'homeMenuContactForm'");
    viewContactForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeMenuContactForm();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_home_menu_settings, "method 'onButtSettings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtSettings();
      }
    });
  }

  @Override
  public void unbind() {
    MenuHomeActivity target = this.target;
    // The target is copied to a local so the field can be nulled first while the activity's fields
    // are still cleared through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtLogOut = null;
    target.mButtDiscover = null;
    target.mProgressWs = null;
    target.mMenuReview = null;

    // Detaching the listeners stops the views from holding the activity, which each anonymous
    // listener captures as target.
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
    viewDiscover.setOnClickListener(null);
    viewDiscover = null;
    viewReview.setOnClickListener(null);
    viewReview = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCgu.setOnClickListener(null);
    viewCgu = null;
    viewRgpd.setOnClickListener(null);
    viewRgpd = null;
    viewCookies.setOnClickListener(null);
    viewCookies = null;
    viewAccessibility.setOnClickListener(null);
    viewAccessibility = null;
    viewContactForm.setOnClickListener(null);
    viewContactForm = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
  }
}
