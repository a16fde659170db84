/*
 * Assigns the seven hour TextViews of OpenHoursDialogFragment from its inflated layout and nulls
 * them again on unbind. The fragment calls ButterKnife.bind in onCreateDialog and must do so
 * before it writes any hour text. A second unbind throws because the target reference is already
 * cleared.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class OpenHoursDialogFragment_ViewBinding implements Unbinder {
    private OpenHoursDialogFragment target;

    public OpenHoursDialogFragment_ViewBinding(OpenHoursDialogFragment target, View source) {
        this.target = target;

        // Ids hour_day1 to hour_day7 map one-to-one onto hday1 to hday7, and binding throws if any
        // of them is missing or is not a TextView.
        target.hday1 = Utils.findRequiredViewAsType(source, R.id.hour_day1, "field 'hday1'", TextView.class);
        target.hday2 = Utils.findRequiredViewAsType(source, R.id.hour_day2, "field 'hday2'", TextView.class);
        target.hday3 = Utils.findRequiredViewAsType(source, R.id.hour_day3, "field 'hday3'", TextView.class);
        target.hday4 = Utils.findRequiredViewAsType(source, R.id.hour_day4, "field 'hday4'", TextView.class);
        target.hday5 = Utils.findRequiredViewAsType(source, R.id.hour_day5, "field 'hday5'", TextView.class);
        target.hday6 = Utils.findRequiredViewAsType(source, R.id.hour_day6, "field 'hday6'", TextView.class);
        target.hday7 = Utils.findRequiredViewAsType(source, R.id.hour_day7, "field 'hday7'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenHoursDialogFragment target = this.target;
        // The fragment never keeps the Unbinder, so in the shown code this is reached only if
        // something else calls unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hday1 = null;
        target.hday2 = null;
        target.hday3 = null;
        target.hday4 = null;
        target.hday5 = null;
        target.hday6 = null;
        target.hday7 = null;
    }
}
