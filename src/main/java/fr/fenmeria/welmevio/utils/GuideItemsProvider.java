/*
 * Builds the list of three guide pages, each pairing a header string, a description string and an
 * animation drawable taken from the app's resources, in order 1 to 3.
 */
package fr.fenmeria.welmevio.utils;

import android.content.Context;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ItemGuide;

import java.util.ArrayList;
import java.util.List;

public class GuideItemsProvider {

    /**
     * Used only to resolve the string resources, so strings follow the Context's current locale.
     */
    private Context context;

    public GuideItemsProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns a new mutable list on every call, so callers may change it without affecting later
     * calls; list order is the page order.
     */
    public List<ItemGuide> buildGuides() {
        final List<ItemGuide> itemGuides = new ArrayList<>();

        final ItemGuide itemGuide1 = new ItemGuide();
        itemGuide1.setHeaderText(context.getString(R.string.tiers_payant_guide_header_guide1));
        itemGuide1.setDescriptionText(context.getString(R.string.tiers_payant_guide_description_guide1));
        itemGuide1.setAnimationResourceId(R.drawable.tp_guide_1);
        itemGuides.add(itemGuide1);

        final ItemGuide itemGuide2 = new ItemGuide();
        itemGuide2.setHeaderText(context.getString(R.string.tiers_payant_guide_header_guide2));
        itemGuide2.setDescriptionText(context.getString(R.string.tiers_payant_guide_description_guide2));
        itemGuide2.setAnimationResourceId(R.drawable.tp_guide_2);
        itemGuides.add(itemGuide2);

        final ItemGuide itemGuide3 = new ItemGuide();
        itemGuide3.setHeaderText(context.getString(R.string.tiers_payant_guide_header_guide3));
        itemGuide3.setDescriptionText(context.getString(R.string.tiers_payant_guide_description_guide3));
        itemGuide3.setAnimationResourceId(R.drawable.tp_guide_3);
        itemGuides.add(itemGuide3);

        return itemGuides;
    }
}
