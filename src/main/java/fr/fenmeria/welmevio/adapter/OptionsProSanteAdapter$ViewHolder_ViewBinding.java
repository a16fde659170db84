/*
 * Binds an options row's text view into OptionsProSanteAdapter.ViewHolder and sends taps on the
 * info icon to handleOptionInfoClick. unbind clears the text field, detaches the icon's listener
 * and throws if called a second time.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class OptionsProSanteAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OptionsProSanteAdapter.ViewHolder target;

    private View infoView;

    public OptionsProSanteAdapter$ViewHolder_ViewBinding(final OptionsProSanteAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.option_pro_tv = Utils.findRequiredViewAsType(source, R.id.option_pro_tv, "field 'option_pro_tv'", RobotoTextView.class);
        // The info icon has no field in the holder, since only its click is bound. The raw view is
        // therefore kept in infoView so unbind can remove the listener, which holds the holder.
        view = Utils.findRequiredView(source, R.id.option_pro_info_iv, "method 'handleOptionInfoClick'");
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleOptionInfoClick();
            }
        });
    }

    @Override
    public void unbind() {
        OptionsProSanteAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.option_pro_tv = null;

        infoView.setOnClickListener(null);
        infoView = null;
    }
}
