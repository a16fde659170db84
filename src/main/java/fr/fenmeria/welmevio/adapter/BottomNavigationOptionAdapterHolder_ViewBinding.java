/*
 * Connects a BottomNavigationOptionAdapterHolder to its row view. The option text view is bound
 * and given a click listener that calls onOptionSelected, while layout_container is bound without
 * a listener. Only the clickable view is kept in optionView, because it alone needs its listener
 * removed in unbind.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class BottomNavigationOptionAdapterHolder_ViewBinding implements Unbinder {
    private BottomNavigationOptionAdapterHolder target;

    private View optionView;

    public BottomNavigationOptionAdapterHolder_ViewBinding(BottomNavigationOptionAdapterHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.option, "field 'optionToSelect' and method 'onOptionSelected'");
        target.optionToSelect = Utils.castView(view, R.id.option, "field 'optionToSelect'", TextView.class);
        optionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionSelected();
            }
        });
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BottomNavigationOptionAdapterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionToSelect = null;
        target.layoutContainer = null;

        // The listener captures the holder, so removing it stops the view from reaching a holder
        // that has been unbound.
        optionView.setOnClickListener(null);
        optionView = null;
    }
}
