/*
 * Wires a HomeUniverViewHolder to the views of its row layout and removes that wiring again. The
 * constructor looks up seven views by id in the source view and stores each in a field of the
 * holder. It also puts a debounced click listener on the top view, which calls the holder's
 * handleClickOnUniver. unbind reverses both steps and may run only once per binding.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class HomeUniverViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeUniverViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View univerTopView;

  public HomeUniverViewHolder_ViewBinding(final HomeUniverViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, so the layout
    // must contain every id used here.
    target.itemHomeContainer = Utils.findRequiredViewAsType(source, R.id.itemHomeContainer, "field 'itemHomeContainer'", ConstraintLayout.class);
    target.iconHomeIV = Utils.findRequiredViewAsType(source, R.id.iconHome, "field 'iconHomeIV'", ImageView.class);
    target.diagoHomeIV = Utils.findRequiredViewAsType(source, R.id.diagoHome, "field 'diagoHomeIV'", ImageView.class);
    target.textHome = Utils.findRequiredViewAsType(source, R.id.textHome, "field 'textHome'", TextView.class);
    target.notifContainer = Utils.findRequiredViewAsType(source, R.id.notifContainer, "field 'notifContainer'", LinearLayout.class);
    target.diagoHomeNotifIV = Utils.findRequiredViewAsType(source, R.id.diagoHomeNotif, "field 'diagoHomeNotifIV'", ImageView.class);
    target.notif1 = Utils.findRequiredViewAsType(source, R.id.notif1, "field 'notif1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.univerTopView, "method 'handleClickOnUniver'");
    univerTopView = view;
    // The debouncing listener ignores clicks that follow an accepted one too closely, so a quick
    // double tap calls handleClickOnUniver once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickOnUniver();
      }
    });
  }

  @Override
  public void unbind() {
    HomeUniverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeContainer = null;
    target.iconHomeIV = null;
    target.diagoHomeIV = null;
    target.textHome = null;
    target.notifContainer = null;
    target.diagoHomeNotifIV = null;
    target.notif1 = null;

    // Removing the listener drops the anonymous class's reference to target, which was captured in
    // the constructor.
    univerTopView.setOnClickListener(null);
    univerTopView = null;
  }
}
