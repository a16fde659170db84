/*
 * Connects the dialog's views to the fragment. The constructor looks up the title text view, the
 * body list and the close icon in the inflated layout, stores the first two on the fragment, and
 * routes taps on the icon to handleCloseDialog. unbind reverses this and works once; a second call
 * throws.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class AvantageProSanteDialogFragment_ViewBinding implements Unbinder {
  private AvantageProSanteDialogFragment target;

  private View closeView;

  public AvantageProSanteDialogFragment_ViewBinding(final AvantageProSanteDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so the layout must keep these ids and types.
    target.avantageTitleTv = Utils.findRequiredViewAsType(source, R.id.avantage_title_tv, "field 'avantageTitleTv'", RobotoTextView.class);
    target.avantageBodyRv = Utils.findRequiredViewAsType(source, R.id.avantage_body_rv, "field 'avantageBodyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.avantage_close_iv, "method 'handleCloseDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    AvantageProSanteDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avantageTitleTv = null;
    target.avantageBodyRv = null;

    // Removing the listener drops the anonymous listener's hold on the fragment once the bindings
    // are cleared.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
