/*
 * Gives the labels for the three assistance call buttons.
 */
package fr.fenmeria.welmevio.model.ws;

import android.content.Context;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ItemAssistance;

public final class ItemAssistanceExt {
    /**
     * Each of the three methods reads one fixed string resource through the given Context, so its
     * text follows the app's current resource configuration, such as its locale.
     */
    public static final String getCall1Text(ItemAssistance itemAssistance, Context context) {
        String string = context.getString(R.string.act_num_utils_contact_france);
        return string;
    }

    public static final String getCall2Text(ItemAssistance itemAssistance, Context context) {
        String string = context.getString(R.string.act_num_utils_contact_abroad);
        return string;
    }

    public static final String getCall3Text(ItemAssistance itemAssistance, Context context) {
        String string = context.getString(R.string.act_num_utils_contact_dom_tom);
        return string;
    }
}
