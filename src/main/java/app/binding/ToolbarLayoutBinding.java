/*
 * Wraps the included toolbar layout. bind checks that the root holds a Toolbar and its title text
 * and keeps references to both. The activity bindings call it with the view they found under the
 * toolbar id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ToolbarLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RobotoTextView toolbarTitle;

    private ToolbarLayoutBinding(LinearLayout rootView, Toolbar toolbar, RobotoTextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The Toolbar is looked up first, then the title. If either is absent the exception names that
     * id, and a root that is not a LinearLayout fails at the cast.
     */
    public static ToolbarLayoutBinding bind(View rootView) {
        int id;
        id = R.id.layout_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.layout_toolbar_title;
            RobotoTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle != null) {
                return new ToolbarLayoutBinding((LinearLayout)rootView, toolbar, toolbarTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
