/*
 * Connects UniverseLocativeFragment's @BindView fields and @OnClick methods to views in an
 * inflated layout. The constructor looks up each required id in the source view, assigns the typed
 * view to the fragment's field, and attaches debounced click listeners that cast the clicked view
 * to the handler's parameter type. The two clicked views are kept in fields so unbind can detach
 * their listeners. unbind then nulls every field and may run only once.
 */
package fr.fenmeria.welmevio.activity.universes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class UniverseLocativeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private UniverseLocativeFragment target;

  /**
   * The call button's clicked view, kept only so unbind can remove its listener.
   */
  private View viewCallButton;

  private View viewTimetable;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which fail when the id is absent or the
   * view has the wrong type; the quoted text names the field or method in that error.
   */
  public UniverseLocativeFragment_ViewBinding(final UniverseLocativeFragment target, View source) {
    this.target = target;

    View view;
    target.tvDiscover = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_discover, "field 'tvDiscover'", TextView.class);
    target.tvInfos = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_infos, "field 'tvInfos'", TextView.class);
    target.ivGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_iv, "field 'ivGradientButton'", ImageView.class);
    target.tvGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_tv, "field 'tvGradientButton'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.layout_universe_call_tv_today, "field 'tvToday'", TextView.class);
    target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.contractNumberTV, "field 'tvContractNumber'", TextView.class);
    target.dallalioContainer = Utils.findRequiredViewAsType(source, R.id.dallalioContainer, "field 'dallalioContainer'", LinearLayout.class);
    target.dallalioHeader = Utils.findRequiredViewAsType(source, R.id.dallalioHeader, "field 'dallalioHeader'", TextView.class);
    target.dividerLineDallalio = Utils.findRequiredView(source, R.id.dividerLineDallalio, "field 'dividerLineDallalio'");
    target.sinistresRV = Utils.findRequiredViewAsType(source, R.id.sinistresRV, "field 'sinistresRV'", RecyclerView.class);
    target.declareTitleTv = Utils.findRequiredViewAsType(source, R.id.declare_tiles_title_tv, "field 'declareTitleTv'", TextView.class);
    target.declareTitleLine = Utils.findRequiredView(source, R.id.declare_tiles_title_line, "field 'declareTitleLine'");
    view = Utils.findRequiredView(source, R.id.layout_gradient_button_ll, "method 'onCallButtonClicked'");
    viewCallButton = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the View to LinearLayout to match onCallButtonClicked's parameter,
        // and fails if the view is not one.
        target.onCallButtonClicked(Utils.castParam(p0, "doClick", 0, "onCallButtonClicked", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_universe_call_tv_timetable, "method 'onTimetableButtonClicked'");
    viewTimetable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimetableButtonClicked(Utils.castParam(p0, "doClick", 0, "onTimetableButtonClicked", 0, TextView.class));
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; the fragment guards against this by nulling its
   * Unbinder after use.
   */
  @Override
  public void unbind() {
    UniverseLocativeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscover = null;
    target.tvInfos = null;
    target.ivGradientButton = null;
    target.tvGradientButton = null;
    target.tvToday = null;
    target.tvContractNumber = null;
    target.dallalioContainer = null;
    target.dallalioHeader = null;
    target.dividerLineDallalio = null;
    target.sinistresRV = null;
    target.declareTitleTv = null;
    target.declareTitleLine = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // fragment.
    viewCallButton.setOnClickListener(null);
    viewCallButton = null;
    viewTimetable.setOnClickListener(null);
    viewTimetable = null;
  }
}
