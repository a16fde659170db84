/*
 * Binds an InfoMsgActivity to its layout: the constructor finds the message text view and the
 * button in the given root view. It stores the text view in the activity and routes the button's
 * clicks to onButt1Click. unbind clears the target, the field and the listener, and throws if
 * called a second time.
 */
package fr.fenmeria.welmevio.activity.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class InfoMsgActivity_ViewBinding implements Unbinder {
  private InfoMsgActivity target;

  private View butt1View;

  public InfoMsgActivity_ViewBinding(final InfoMsgActivity target, View source) {
    this.target = target;

    View view;
    target.splashMsg = Utils.findRequiredViewAsType(source, R.id.act_info_msg, "field 'splashMsg'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.act_info_butt_1, "method 'onButt1Click'");
    butt1View = view;
    // The debouncing listener drops rapid repeated taps, so a burst of clicks calls onButt1Click
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButt1Click();
      }
    });
  }

  @Override
  public void unbind() {
    InfoMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashMsg = null;

    butt1View.setOnClickListener(null);
    butt1View = null;
  }
}
