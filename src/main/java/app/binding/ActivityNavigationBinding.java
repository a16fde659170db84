/*
 * Inflates the bottom navigation activity layout and exposes its root, its nav host fragment
 * container, its BottomNavigationView and its included toolbar. The inflate overloads build the
 * view tree without attaching it, add it to the parent only when asked, then hand it to bind,
 * which resolves every child or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.credit_agricole.fenmeria.welmevio.R;

public final class ActivityNavigationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final FragmentContainerView navHostFragmentBottomNavigationUniverse;
    public final BottomNavigationView navView;
    public final ToolbarLayoutBinding toolbar;

    private ActivityNavigationBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, FragmentContainerView navHostFragmentBottomNavigationUniverse, BottomNavigationView navView, ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.navHostFragmentBottomNavigationUniverse = navHostFragmentBottomNavigationUniverse;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
        return ActivityNavigationBinding.inflate(inflater, null, false);
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the new root itself, which bind
        // needs. Attaching by hand afterwards keeps that result.
        View root = inflater.inflate(R.layout.activity_bottom_navigation_universe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityNavigationBinding.bind(root);
    }

    public static ActivityNavigationBinding bind(View rootView) {
        int id;
        // contentLayout is the root view itself, so contentLayout and getRoot() return the same
        // object. A root that is not a ConstraintLayout fails here with ClassCastException.
        ConstraintLayout contentLayout = (ConstraintLayout)rootView;
        // Lookups run in the order nav host, nav view, toolbar, and id tracks the current one, so
        // the thrown message names the first view that is absent.
        id = R.id.nav_host_fragment_activity_bottom_navigation_universe;
        FragmentContainerView navHostFragmentBottomNavigationUniverse = ViewBindings.findChildViewById(rootView, id);
        if (navHostFragmentBottomNavigationUniverse != null) {
            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView != null) {
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(rootView, id);
                if (toolbarView != null) {
                    // The toolbar is an included layout, so its own children are resolved by
                    // ToolbarLayoutBinding.bind, which also throws if either of them is missing.
                    ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);
                    return new ActivityNavigationBinding((ConstraintLayout)rootView, contentLayout, navHostFragmentBottomNavigationUniverse, navView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
