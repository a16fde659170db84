/*
 * Inflates the monitoring procedure activity layout and keeps typed references to its root, its
 * fragment container and its included toolbar. bind does the lookups and checks, and both inflate
 * overloads end by calling it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;

public final class ActivityMonitoringBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;
    public final ToolbarLayoutBinding toolbar;

    private ActivityMonitoringBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMonitoringBinding inflate(LayoutInflater inflater) {
        return ActivityMonitoringBinding.inflate(inflater, null, false);
    }

    public static ActivityMonitoringBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the new root rather than the
        // parent, and that root is what bind needs. It is added by hand afterwards, so a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_monitoring_procedure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityMonitoringBinding.bind(root);
    }

    public static ActivityMonitoringBinding bind(View rootView) {
        int id;
        // Each required view is looked up in turn. id always holds the one being searched, so when
        // a lookup returns null the exception names that missing view.
        id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView != null) {
                ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);
                return new ActivityMonitoringBinding((ConstraintLayout)rootView, fragmentContainer, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
