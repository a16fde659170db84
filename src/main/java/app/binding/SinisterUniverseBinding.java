/*
 * Binds the fragment_sinister_universe layout: a ConstraintLayout with a ViewPager2 and two
 * RobotoTextView tab controls. inflate builds the layout and passes it to bind, which finds the
 * pager and then both tab views by id. If one is missing, bind throws a NullPointerException
 * naming it. Otherwise the three views and the root are stored in public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SinisterUniverseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The pager found under sinister_fragment_vp; this binding only holds the reference and sets
     * no adapter or page.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final RobotoTextView declareTabButton;

    @NonNull
    public final RobotoTextView listTabButton;

    private SinisterUniverseBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
            @NonNull RobotoTextView declareTabButton, @NonNull RobotoTextView listTabButton) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.declareTabButton = declareTabButton;
        this.listTabButton = listTabButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SinisterUniverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent for layout parameters but not attached; when attachToParent is
        // true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sinister_universe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SinisterUniverseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The pager is looked up first, so when the pager and a tab are both missing, the
            // message names sinister_fragment_vp.
            id = R.id.sinister_fragment_vp;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tab_declare_btn;
            RobotoTextView declareTabButton = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (declareTabButton == null) {
                break missingId;
            }

            id = R.id.tab_list_btn;
            RobotoTextView listTabButton = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (listTabButton == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after all three lookups, so a wrong root type
            // throws ClassCastException only when every child exists.
            return new SinisterUniverseBinding((ConstraintLayout) rootView, viewPager, declareTabButton,
                    listTabButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
