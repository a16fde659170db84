/*
 * Binds two required LinearLayout rows from an inflated item view into a NumFenmeriaInfoViewHolder
 * and sends clicks on both to the holder's one onClick. The constructor looks each view up by id,
 * casts it into the holder's field, keeps the raw view and attaches a debouncing listener. unbind
 * later clears the holder fields and detaches both listeners through those kept views. unbind may
 * run only once per binding.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class NumFenmeriaInfoViewHolder_ViewBinding implements Unbinder {
    private NumFenmeriaInfoViewHolder target;

    private View gestContractView;

    private View declaSinView;

    public NumFenmeriaInfoViewHolder_ViewBinding(final NumFenmeriaInfoViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_gest_contract, "field 'layout_gest_contract' and method 'onClick'");
        target.layout_gest_contract = Utils.castView(view, R.id.layout_gest_contract, "field 'layout_gest_contract'", LinearLayout.class);
        gestContractView = view;
        // Both rows share the same handler. The holder's onClick receives the clicked
        // LinearLayout, so it can tell the two apart only by comparing that view or its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, LinearLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_decla_sin, "field 'layout_decla_sin' and method 'onClick'");
        target.layout_decla_sin = Utils.castView(view, R.id.layout_decla_sin, "field 'layout_decla_sin'", LinearLayout.class);
        declaSinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, LinearLayout.class));
            }
        });
    }

    @Override
    public void unbind() {
        NumFenmeriaInfoViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because target has already been nulled
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_gest_contract = null;
        target.layout_decla_sin = null;

        // Removing the listeners matters because each anonymous listener holds a reference to
        // target. Without this step, the views would keep the holder reachable after unbind.
        gestContractView.setOnClickListener(null);
        gestContractView = null;
        declaSinView.setOnClickListener(null);
        declaSinView = null;
    }
}
