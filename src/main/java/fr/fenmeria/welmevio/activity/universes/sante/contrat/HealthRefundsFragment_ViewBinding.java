/*
 * Binds the refunds screen's views into a HealthRefundsFragment and wires the gradient button's
 * click to onCallButtonClicked. The constructor looks up each required view by id and fills the
 * matching fragment field. unbind nulls those fields and removes the click listener, and it may be
 * called only once.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class HealthRefundsFragment_ViewBinding implements Unbinder {
  private HealthRefundsFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's own field
   * is nulled.
   */
  private View gradientButtonView;

  public HealthRefundsFragment_ViewBinding(final HealthRefundsFragment target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredView(source, R.id.rl_progress, "field 'progressView'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.remboursements_details_title, "field 'tvTitle'", TextView.class);
    target.llNoRemboursements = Utils.findRequiredViewAsType(source, R.id.remboursements_details_no_remboursements, "field 'llNoRemboursements'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.remboursements_details_error, "field 'llError'", LinearLayout.class);
    target.ivGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_iv, "field 'ivGradientButton'", ImageView.class);
    target.tvGradientButton = Utils.findRequiredViewAsType(source, R.id.layout_gradient_button_tv, "field 'tvGradientButton'", TextView.class);
    // One lookup serves both the layout field and the click handler, so the description names both
    // for the missing-view error.
    View view = Utils.findRequiredView(source, R.id.layout_gradient_button_ll, "field 'gradientButtonLayout' and method 'onCallButtonClicked'");
    target.gradientButtonLayout = view;
    gradientButtonView = view;
    // The debouncing listener drops taps that arrive before the previous click has been processed
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthRefundsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.rv = null;
    target.tvTitle = null;
    target.llNoRemboursements = null;
    target.llError = null;
    target.ivGradientButton = null;
    target.tvGradientButton = null;
    target.gradientButtonLayout = null;

    // Clearing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    gradientButtonView.setOnClickListener(null);
    gradientButtonView = null;
  }
}
