/*
 * Copies views from an inflated dialog layout into the fields of a DispoSelectorDialogFragment and
 * later clears them. The constructor looks up ten CheckBox views and five TextView views by id and
 * assigns each one to the matching fragment field. Calling unbind once nulls the same fifteen
 * fields so the fragment no longer holds the views. A second unbind throws. The fragment must be
 * constructed with a layout that contains every id, because each lookup is required.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class DispoSelectorDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null in unbind, so a null value means the bindings
     * were already cleared.
     */
    private DispoSelectorDialogFragment target;

    public DispoSelectorDialogFragment_ViewBinding(DispoSelectorDialogFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the id is missing or the view is not a CheckBox, and the quoted
        // text only feeds that error message. The second digit of each id is 1 for the ...Matin
        // fields and 2 for the ...Soir fields, and the first digit changes with the day-name
        // prefix, from 1 up to 5.
        target.cbLundiMatin = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_11, "field 'cbLundiMatin'", CheckBox.class);
        target.cbLundiSoir = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_12, "field 'cbLundiSoir'", CheckBox.class);
        target.cbMardiMatin = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_21, "field 'cbMardiMatin'", CheckBox.class);
        target.cbMardiSoir = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_22, "field 'cbMardiSoir'", CheckBox.class);
        target.cbMercrediMatin = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_31, "field 'cbMercrediMatin'", CheckBox.class);
        target.cbMercrediSoir = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_32, "field 'cbMercrediSoir'", CheckBox.class);
        target.cbJeudiMatin = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_41, "field 'cbJeudiMatin'", CheckBox.class);
        target.cbJeudiSoir = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_42, "field 'cbJeudiSoir'", CheckBox.class);
        target.cbVendrediMatin = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_51, "field 'cbVendrediMatin'", CheckBox.class);
        target.cbVendrediSoir = Utils.findRequiredViewAsType(source, R.id.dialog_decla_disposelector_52, "field 'cbVendrediSoir'", CheckBox.class);
        // The five TextView fields are bound separately from the check boxes, and each has its own
        // named id rather than the numbered pattern.
        target.mondayTV = Utils.findRequiredViewAsType(source, R.id.dialog_decla_mondaytv, "field 'mondayTV'", TextView.class);
        target.tuesdayTV = Utils.findRequiredViewAsType(source, R.id.dialog_decla_tuesdaytv, "field 'tuesdayTV'", TextView.class);
        target.wednesdayTV = Utils.findRequiredViewAsType(source, R.id.dialog_decla_wednesdaytv, "field 'wednesdayTV'", TextView.class);
        target.thursdayTV = Utils.findRequiredViewAsType(source, R.id.dialog_decla_thursdaytv, "field 'thursdayTV'", TextView.class);
        target.fridayTV = Utils.findRequiredViewAsType(source, R.id.dialog_decla_fridaytv, "field 'fridayTV'", TextView.class);
    }

    @Override
    public void unbind() {
        DispoSelectorDialogFragment target = this.target;
        // Reading target into a local first lets the method both detect a repeated unbind and
        // still reach the fragment after the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to views of a layout that may
        // already be destroyed.
        target.cbLundiMatin = null;
        target.cbLundiSoir = null;
        target.cbMardiMatin = null;
        target.cbMardiSoir = null;
        target.cbMercrediMatin = null;
        target.cbMercrediSoir = null;
        target.cbJeudiMatin = null;
        target.cbJeudiSoir = null;
        target.cbVendrediMatin = null;
        target.cbVendrediSoir = null;
        target.mondayTV = null;
        target.tuesdayTV = null;
        target.wednesdayTV = null;
        target.thursdayTV = null;
        target.fridayTV = null;
    }
}
