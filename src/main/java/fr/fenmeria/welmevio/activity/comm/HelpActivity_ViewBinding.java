/*
 * Connects HelpActivity's toolbar and three text-view fields to views found in a given root view,
 * and clears them on unbind. Each lookup is by layout id and expected class, so a layout lacking
 * one of these ids, or holding a different view type there, makes construction fail.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rtv_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'rtv_title'", RobotoTextView.class);
        target.rtv_body = Utils.findRequiredViewAsType(source, R.id.text_view_body, "field 'rtv_body'", RobotoTextView.class);
        target.rtv_more = Utils.findRequiredViewAsType(source, R.id.text_view_more, "field 'rtv_more'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // Nulling target before clearing the fields makes any second unbind throw instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.rtv_title = null;
        target.rtv_body = null;
        target.rtv_more = null;
    }
}
