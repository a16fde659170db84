/*
 * Inflates the fragment_timeline_rubrique layout and keeps typed references to its six required
 * children: header text, check icon, bandeau text, bandeau info layout, expandable layout and the
 * etapes RecyclerView. inflate builds the tree unattached, adds it to the parent when asked, then
 * passes it to bind, which resolves every child or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class FragmentRubriqueBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RobotoTextView bandeauTv;
    public final RecyclerView etapesRv;
    public final LinearLayout expandableLayout;
    public final RobotoTextView headerTv;
    public final ImageView icCheckRubrique;
    public final LinearLayout layoutBandeauInfo;

    private FragmentRubriqueBinding(ConstraintLayout rootView, RobotoTextView bandeauTv, RecyclerView etapesRv, LinearLayout expandableLayout, RobotoTextView headerTv, ImageView icCheckRubrique, LinearLayout layoutBandeauInfo) {
        this.rootView = rootView;
        this.bandeauTv = bandeauTv;
        this.etapesRv = etapesRv;
        this.expandableLayout = expandableLayout;
        this.headerTv = headerTv;
        this.icCheckRubrique = icCheckRubrique;
        this.layoutBandeauInfo = layoutBandeauInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentRubriqueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so the inflater returns the new root instead of the parent.
        // When attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_timeline_rubrique, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentRubriqueBinding.bind(root);
    }

    public static FragmentRubriqueBinding bind(View rootView) {
        int id;
        // Six lookups run in a fixed order: bandeau text, etapes list, expandable layout, header,
        // check icon, info layout. Each runs only if the previous one succeeded, and id holds the
        // one that failed when the chain falls through.
        id = R.id.bandeau_tv;
        RobotoTextView bandeauTv = ViewBindings.findChildViewById(rootView, id);
        if (bandeauTv != null) {
            id = R.id.etapes_rv;
            RecyclerView etapesRv = ViewBindings.findChildViewById(rootView, id);
            if (etapesRv != null) {
                id = R.id.expandable_layout;
                LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
                if (expandableLayout != null) {
                    id = R.id.header_tv;
                    RobotoTextView headerTv = ViewBindings.findChildViewById(rootView, id);
                    if (headerTv != null) {
                        id = R.id.ic_check_rubrique;
                        ImageView icCheckRubrique = ViewBindings.findChildViewById(rootView, id);
                        if (icCheckRubrique != null) {
                            id = R.id.layout_bandeau_info;
                            LinearLayout layoutBandeauInfo = ViewBindings.findChildViewById(rootView, id);
                            if (layoutBandeauInfo != null) {
                                // The root must be a ConstraintLayout. Otherwise this cast throws
                                // ClassCastException even though every child was found.
                                return new FragmentRubriqueBinding((ConstraintLayout)rootView, bandeauTv, etapesRv, expandableLayout, headerTv, icCheckRubrique, layoutBandeauInfo);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message. This
        // is the only exit when a view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
