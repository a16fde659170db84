/*
 * Connects CheckListDetailsActivity to its layout. The constructor looks up each required view in
 * the source view and writes it into the activity's package-visible fields. It also sets a
 * debouncing click listener on the reset view that calls onInitListClicked. unbind reverses this:
 * it nulls the fields, removes the listener, and may be called only once.
 */
package fr.fenmeria.welmevio.activity.checklist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class CheckListDetailsActivity_ViewBinding implements Unbinder {
  private CheckListDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view;

  public CheckListDetailsActivity_ViewBinding(final CheckListDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.checkListSubTitle = Utils.findRequiredViewAsType(source, R.id.act_check_list_sub_title, "field 'checkListSubTitle'", TextView.class);
    target.checkListNbrActions = Utils.findRequiredViewAsType(source, R.id.act_check_list_nbr_actions, "field 'checkListNbrActions'", TextView.class);
    // This single lookup serves both the checkListIinit field and the click handler, which is why
    // the message names both.
    view = Utils.findRequiredView(source, R.id.act_check_list_init, "field 'checkListIinit' and method 'onInitListClicked'");
    target.checkListIinit = Utils.castView(view, R.id.act_check_list_init, "field 'checkListIinit'", TextView.class);
    this.view = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap triggers one reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInitListClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_reflexe_details_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckListDetailsActivity target = this.target;
    // Clearing target here makes a second unbind fail with this exception instead of silently
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.checkListSubTitle = null;
    target.checkListNbrActions = null;
    target.checkListIinit = null;
    target.mRecyclerView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
