/*
 * Binds a send-result screen's views to fields of its activity by id and wires debounced click
 * listeners to two buttons, retry and validate. The constructor fills the fields and keeps the two
 * clickable views here. `unbind` clears the fields, detaches the two listeners and throws if it is
 * called again.
 */
package fr.fenmeria.welmevio.activity.decla;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class SendResultActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by `unbind` and marks the binding as released.
   */
  private SendResultActivity target;

  /**
   * The retry and validate views are kept here only so `unbind` can remove their listeners.
   */
  private View viewRetry;

  private View viewValidate;

  /**
   * A missing id or a mismatched view class throws, because every lookup is required.
   */
  public SendResultActivity_ViewBinding(final SendResultActivity target, View source) {
    this.target = target;

    View view;
    target.icResult = Utils.findRequiredViewAsType(source, R.id.act_send_result_iv, "field 'icResult'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_send_result_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.act_send_result_tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.act_send_result_tv_details, "field 'tvDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_send_result_bt_retry, "field 'btRetry' and method 'onRetryButtonClicked'");
    target.btRetry = Utils.castView(view, R.id.act_send_result_bt_retry, "field 'btRetry'", Button.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Neither handler takes the clicked view as an argument, so no parameter cast is done
        // here.
        target.onRetryButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_send_result_bt_validate, "field 'btValidate' and method 'onValidateButtonClicked'");
    target.btValidate = Utils.castView(view, R.id.act_send_result_bt_validate, "field 'btValidate'", Button.class);
    viewValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValidateButtonClicked();
      }
    });
    // The progress bar and the two layouts get no listener, so they are not tracked in this
    // object's fields.
    target.screenProgress = Utils.findRequiredViewAsType(source, R.id.screenProgress, "field 'screenProgress'", ProgressBar.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
    target.centralLayout = Utils.findRequiredViewAsType(source, R.id.centralLayout, "field 'centralLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icResult = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvDetails = null;
    target.btRetry = null;
    target.btValidate = null;
    target.screenProgress = null;
    target.buttonLayout = null;
    target.centralLayout = null;

    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewValidate.setOnClickListener(null);
    viewValidate = null;
  }
}
