/*
 * Points the dialog fragment's four view fields at views in the inflated layout and routes taps on
 * the close icon to handleClose. unbind clears all of that again.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.details;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class DialogDetailsResultsFragment_ViewBinding implements Unbinder {

    private DialogDetailsResultsFragment target;
    private View closeView;

    /**
     * Each findRequired lookup throws if the id is missing or the view has another type, and the
     * message names the field or method. The layout must therefore hold all five ids.
     */
    @UiThread
    public DialogDetailsResultsFragment_ViewBinding(final DialogDetailsResultsFragment target, View source) {
        this.target = target;
        target.detailsMainTitle = Utils.findRequiredViewAsType(source, R.id.details_main_title, "field 'detailsMainTitle'", RobotoTextView.class);
        target.detailsMainSubTitle = Utils.findRequiredViewAsType(source, R.id.details_main_sub_title, "field 'detailsMainSubTitle'", RobotoTextView.class);
        target.detailsBottom = Utils.findRequiredViewAsType(source, R.id.details_bottom, "field 'detailsBottom'", RobotoTextView.class);
        target.detailsRv = Utils.findRequiredViewAsType(source, R.id.details_rv, "field 'detailsRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'handleClose'");
        closeView = view;
        // DebouncingOnClickListener drops further clicks until the main thread next runs its
        // queue, so a burst of taps calls handleClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClose();
            }
        });
    }

    @Override
    public void unbind() {
        DialogDetailsResultsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.detailsMainTitle = null;
        target.detailsMainSubTitle = null;
        target.detailsBottom = null;
        target.detailsRv = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
