/*
 * Wires SettingsActivity to its layout. The constructor looks up the tracking switch and nine
 * clickable views by id, then stores the switch in the activity's field. It gives each clickable
 * view a debouncing listener that calls the matching @OnClick method of the activity. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind works once: it
 * clears target first, so a second call throws IllegalStateException, and then nulls the switch
 * field and every stored view.
 */
package fr.fenmeria.welmevio.activity.menu;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private SettingsActivity target;

  /**
   * These view fields exist only so unbind can remove their click listeners.
   */
  private View viewButtClose;

  private View viewButtCgu;

  private View viewButtRgpd;

  private View viewButtCookies;

  private View viewButtLicense;

  private View viewButtSettings;

  private View viewAudienceTracking;

  private View viewMandatoryTracking;

  private View viewGeoloc;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or is not a Switch; the quoted text names
    // the field in that error.
    target.switchTracking = Utils.findRequiredViewAsType(source, R.id.act_sett_swith_tracking, "field 'switchTracking'", Switch.class);
    view = Utils.findRequiredView(source, R.id.act_settings_menu_butt_close, "method 'onButtClose'");
    viewButtClose = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // moved on, so a double tap doesn't, for example, start CGUActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtClose();
      }
    });
    // Same pattern for each remaining view; each lookup names the target method in its error text,
    // and the order of lookups has no effect.
    view = Utils.findRequiredView(source, R.id.act_sett_butt_cgu, "method 'onButtCGU'");
    viewButtCgu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtCGU();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_butt_RGPD, "method 'onButtRGPD'");
    viewButtRgpd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtRGPD();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_butt_cookies, "method 'onButtCookies'");
    viewButtCookies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtCookies();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_butt_license, "method 'onButtLicense'");
    viewButtLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_butt_settings, "method 'onButtSettings'");
    viewButtSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.audience_tracking_tv, "method 'handleAudienceTrackingTv'");
    viewAudienceTracking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleAudienceTrackingTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.mandatory_tracking_tv, "method 'handleMandatoryTrackingTv'");
    viewMandatoryTracking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMandatoryTrackingTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.geoloc_tv, "method 'handleGeolocTv'");
    viewGeoloc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleGeolocTv();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's switch reference makes any later use of the field fail visibly
    // instead of touching a detached view.
    target.switchTracking = null;

    // Listeners are removed before the references are cleared, so the views stop holding listener
    // objects that point back at the activity.
    viewButtClose.setOnClickListener(null);
    viewButtClose = null;
    viewButtCgu.setOnClickListener(null);
    viewButtCgu = null;
    viewButtRgpd.setOnClickListener(null);
    viewButtRgpd = null;
    viewButtCookies.setOnClickListener(null);
    viewButtCookies = null;
    viewButtLicense.setOnClickListener(null);
    viewButtLicense = null;
    viewButtSettings.setOnClickListener(null);
    viewButtSettings = null;
    viewAudienceTracking.setOnClickListener(null);
    viewAudienceTracking = null;
    viewMandatoryTracking.setOnClickListener(null);
    viewMandatoryTracking = null;
    viewGeoloc.setOnClickListener(null);
    viewGeoloc = null;
  }
}
