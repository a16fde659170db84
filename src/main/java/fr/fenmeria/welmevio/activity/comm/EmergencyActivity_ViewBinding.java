/*
 * Connects EmergencyActivity's two toolbar fields to views found in a given root view, and
 * releases them again. The constructor fills the fields as soon as it runs; unbind empties them
 * and can succeed only once per instance.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class EmergencyActivity_ViewBinding implements Unbinder {
    private EmergencyActivity target;

    public EmergencyActivity_ViewBinding(EmergencyActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        EmergencyActivity target = this.target;
        // Clearing target first means a second unbind finds null and throws, rather than running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
    }
}
