/*
 * Connects the terms screen's layout to the activity's fields and its accept handler. The
 * constructor looks up each view by id, assigns it into the activity, and wires both accept
 * buttons to handleAcceptCGUClick through debouncing listeners. unbind reverses this by clearing
 * the activity's fields and detaching both listeners. It can run only once, because the first call
 * nulls target.
 */
package fr.fenmeria.welmevio.activity.menu;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class CGUActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeated call.
   */
  private CGUActivity target;

  /**
   * Button views are kept here so unbind can still detach their listeners after the activity's
   * fields are nulled.
   */
  private View viewAcceptBtn1;

  private View viewAcceptBtn2;

  public CGUActivity_ViewBinding(final CGUActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_cgu_title, "field 'actTitle'", RobotoTextView.class);
    target.wguWV = Utils.findRequiredViewAsType(source, R.id.act_cgu_wv, "field 'wguWV'", WebView.class);
    view = Utils.findRequiredView(source, R.id.act_cgu_accept_btn1, "field 'acceptCGUBtn1' and method 'handleAcceptCGUClick'");
    target.acceptCGUBtn1 = Utils.castView(view, R.id.act_cgu_accept_btn1, "field 'acceptCGUBtn1'", RobotoButton.class);
    viewAcceptBtn1 = view;
    // The debouncing listener drops a second tap in quick succession, so a double tap triggers one
    // acceptance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleAcceptCGUClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_cgu_accept_btn2, "field 'acceptCGUBtn2' and method 'handleAcceptCGUClick'");
    target.acceptCGUBtn2 = Utils.castView(view, R.id.act_cgu_accept_btn2, "field 'acceptCGUBtn2'", RobotoButton.class);
    viewAcceptBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleAcceptCGUClick();
      }
    });
  }

  @Override
  public void unbind() {
    CGUActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.actTitle = null;
    target.wguWV = null;
    target.acceptCGUBtn1 = null;
    target.acceptCGUBtn2 = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    viewAcceptBtn1.setOnClickListener(null);
    viewAcceptBtn1 = null;
    viewAcceptBtn2.setOnClickListener(null);
    viewAcceptBtn2 = null;
  }
}
