/*
 * Inflates the fragment_timeline_remboursements layout, whose root is a NestedScrollView, and
 * exposes its title, subtitle and RecyclerView. inflate creates the view tree without attaching
 * it, adds it to the parent when asked, and then delegates to bind, which resolves and checks each
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class FragmentRemboursementBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final RobotoTextView fragmentRemboursementSubtitle;
    public final RobotoTextView fragmentRemboursementTitle;
    public final RecyclerView remboursementRv;

    private FragmentRemboursementBinding(NestedScrollView rootView, RobotoTextView fragmentRemboursementSubtitle, RobotoTextView fragmentRemboursementTitle, RecyclerView remboursementRv) {
        this.rootView = rootView;
        this.fragmentRemboursementSubtitle = fragmentRemboursementSubtitle;
        this.fragmentRemboursementTitle = fragmentRemboursementTitle;
        this.remboursementRv = remboursementRv;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentRemboursementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always returns the new root when attach is false, and that root, not the
        // parent, must reach bind. Passing the parent still lets the inflater build the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_timeline_remboursements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentRemboursementBinding.bind(root);
    }

    public static FragmentRemboursementBinding bind(View rootView) {
        int id;
        // Subtitle, title and RecyclerView are found in that order. id keeps the last id tried, so
        // a null result throws with that view's resource name.
        id = R.id.fragment_remboursement_subtitle;
        RobotoTextView fragmentRemboursementSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (fragmentRemboursementSubtitle != null) {
            id = R.id.fragment_remboursement_title;
            RobotoTextView fragmentRemboursementTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRemboursementTitle != null) {
                id = R.id.remboursement_rv;
                RecyclerView remboursementRv = ViewBindings.findChildViewById(rootView, id);
                if (remboursementRv != null) {
                    // The root is cast to NestedScrollView, so a layout whose root has another
                    // type throws ClassCastException.
                    return new FragmentRemboursementBinding((NestedScrollView)rootView, fragmentRemboursementSubtitle, fragmentRemboursementTitle, remboursementRv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
