/*
 * Binds an already inflated contract selection layout. It checks that the question text, spinner,
 * spinner wrapper and single contract text are under the given root and keeps typed references to
 * them. There is no inflate method, so callers must supply the view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ContractSpinnerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RobotoTextView contractQuestion;
    public final Spinner contractSpinner;
    public final LinearLayout container;
    public final RelativeLayout layoutSpinner;
    public final RobotoTextView oneContractTv;

    private ContractSpinnerBinding(LinearLayout rootView, RobotoTextView contractQuestion, Spinner contractSpinner, LinearLayout container, RelativeLayout layoutSpinner, RobotoTextView oneContractTv) {
        this.rootView = rootView;
        this.contractQuestion = contractQuestion;
        this.contractSpinner = contractSpinner;
        this.container = container;
        this.layoutSpinner = layoutSpinner;
        this.oneContractTv = oneContractTv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups go in the order question, spinner, spinner layout, single contract text. The first
     * null stops the chain, and the exception reports the id still held in id.
     */
    public static ContractSpinnerBinding bind(View rootView) {
        int id;
        id = R.id.contract_question;
        RobotoTextView contractQuestion = ViewBindings.findChildViewById(rootView, id);
        if (contractQuestion != null) {
            id = R.id.contract_spinner;
            Spinner contractSpinner = ViewBindings.findChildViewById(rootView, id);
            if (contractSpinner != null) {
                // container is the root view itself, cast to LinearLayout, so it is the same
                // object getRoot returns. A root of another type throws ClassCastException here.
                LinearLayout container = (LinearLayout)rootView;
                id = R.id.layout_spinner;
                RelativeLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
                if (layoutSpinner != null) {
                    id = R.id.one_contract_tv;
                    RobotoTextView oneContractTv = ViewBindings.findChildViewById(rootView, id);
                    if (oneContractTv != null) {
                        // A binding is built only when all four lookups succeed, and it keeps
                        // references into this view tree.
                        return new ContractSpinnerBinding((LinearLayout)rootView, contractQuestion, contractSpinner, container, layoutSpinner, oneContractTv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
