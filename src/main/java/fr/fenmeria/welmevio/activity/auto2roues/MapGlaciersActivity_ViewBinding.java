/*
 * Wires a MapGlaciersActivity to its layout by looking up each field by id in the source view. The
 * refresh and my-location buttons get debounced click listeners that call the activity's handlers.
 * Those two views are kept so unbind can detach their listeners later. unbind nulls every bound
 * field and listener, and a second call throws.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class MapGlaciersActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  private MapGlaciersActivity target;

  /**
   * Kept only so unbind can remove its listener after the activity field is cleared.
   */
  private View refreshView;

  private View myLocationView;

  public MapGlaciersActivity_ViewBinding(final MapGlaciersActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is absent or of another
    // type, so the layout must contain every id used here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_glaciers_progress, "field 'progressBar'", ProgressBar.class);
    target.editCp = Utils.findRequiredViewAsType(source, R.id.act_glaciers_et_search, "field 'editCp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_glaciers_ib_refresh, "field 'ibRefresh' and method 'onRefreshClick'");
    target.ibRefresh = Utils.castView(view, R.id.act_glaciers_ib_refresh, "field 'ibRefresh'", ImageButton.class);
    refreshView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so rapid taps do
    // not queue several refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_glaciers_ib_mylocation, "field 'ibMylocation' and method 'onMyLocationClick'");
    target.ibMylocation = Utils.castView(view, R.id.act_glaciers_ib_mylocation, "field 'ibMylocation'", ImageButton.class);
    myLocationView = view;
    // The listener captures the activity, which stays reachable through this view until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyLocationClick();
      }
    });
    target.llMapToolbar = Utils.findRequiredViewAsType(source, R.id.act_glaciers_ll_maptoolbar, "field 'llMapToolbar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_glaciers_viewPager, "field 'viewPager'", ViewPager.class);
    target.cvError = Utils.findRequiredViewAsType(source, R.id.act_glaciers_cv_error, "field 'cvError'", CardView.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.act_glaciers_tv_error_title, "field 'tvErrorTitle'", TextView.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.act_glaciers_tv_error_text, "field 'tvErrorText'", TextView.class);
  }

  @Override
  public void unbind() {
    MapGlaciersActivity target = this.target;
    // Makes a repeated unbind fail instead of running against an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.progressBar = null;
    target.editCp = null;
    target.ibRefresh = null;
    target.ibMylocation = null;
    target.llMapToolbar = null;
    target.viewPager = null;
    target.cvError = null;
    target.tvErrorTitle = null;
    target.tvErrorText = null;

    // The local view copies let listeners be removed even though the activity's fields were just
    // nulled.
    refreshView.setOnClickListener(null);
    refreshView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
  }
}
