/*
 * Wires SplashPubActivity to its layout. The constructor fills the progress bar, title, WebView
 * and both button fields. It attaches debouncing click listeners to the two buttons and the
 * app-name view, which call onButt1Click, onButt2Click and onAppNameClick. unbind clears target
 * first, so a second call throws IllegalStateException, and then nulls the activity's view fields
 * and removes the three listeners.
 */
package fr.fenmeria.welmevio.activity.pub;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class SplashPubActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what makes a second unbind throw.
   */
  private SplashPubActivity target;

  private View viewButt1;

  private View viewButt2;

  private View viewAppName;

  public SplashPubActivity_ViewBinding(final SplashPubActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressWs = Utils.findRequiredViewAsType(source, R.id.act_splash_progress, "field 'mProgressWs'", ProgressBar.class);
    target.splashTitle = Utils.findRequiredViewAsType(source, R.id.act_splash_title, "field 'splashTitle'", RobotoTextView.class);
    target.splashMsg = Utils.findRequiredViewAsType(source, R.id.act_splash_msg, "field 'splashMsg'", WebView.class);
    // Each button is both a field and a click target, so one lookup feeds castView and the
    // listener. The quoted text names both uses in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.act_splash_butt_1, "field 'button1' and method 'onButt1Click'");
    target.button1 = Utils.castView(view, R.id.act_splash_butt_1, "field 'button1'", Button.class);
    viewButt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButt1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_splash_butt_2, "field 'button2' and method 'onButt2Click'");
    target.button2 = Utils.castView(view, R.id.act_splash_butt_2, "field 'button2'", Button.class);
    viewButt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButt2Click();
      }
    });
    // The app-name view is only a click target, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.act_login_app_name, "method 'onAppNameClick'");
    viewAppName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppNameClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashPubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer points at views after unbind.
    target.mProgressWs = null;
    target.splashTitle = null;
    target.splashMsg = null;
    target.button1 = null;
    target.button2 = null;

    viewButt1.setOnClickListener(null);
    viewButt1 = null;
    viewButt2.setOnClickListener(null);
    viewButt2 = null;
    viewAppName.setOnClickListener(null);
    viewAppName = null;
  }
}
