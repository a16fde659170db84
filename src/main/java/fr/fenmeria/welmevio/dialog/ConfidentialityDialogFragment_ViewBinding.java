/*
 * Wires the three buttons of the consent layout to their handlers on the fragment: settings to
 * onButtSettings, the data-protection button to onButtRGPD, and close to onButtTracking. Each
 * button view is kept in a field so that unbind can detach its listener later.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class ConfidentialityDialogFragment_ViewBinding implements Unbinder {
  private ConfidentialityDialogFragment target;

  private View settingsView;

  private View rgpdView;

  private View closeView;

  public ConfidentialityDialogFragment_ViewBinding(final ConfidentialityDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so all three buttons must be present in the layout.
    view = Utils.findRequiredView(source, R.id.dialog_butt_settings, "method 'onButtSettings'");
    settingsView = view;
    // DebouncingOnClickListener ignores a second tap that arrives while an earlier one is still
    // being handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_butt_rgpd, "method 'onButtRGPD'");
    rgpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtRGPD();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_butt_close, "method 'onButtTracking'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtTracking();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws; clearing target first marks the bindings as released before the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    settingsView.setOnClickListener(null);
    settingsView = null;
    rgpdView.setOnClickListener(null);
    rgpdView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
