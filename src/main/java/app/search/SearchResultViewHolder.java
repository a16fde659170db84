/*
 * Binds one ProfessionalRole to a result row. A category shows only its name. A professional shows
 * its name, type and formatted address. Any other subtype throws IllegalAccessException. The name
 * is colored through StringUtilsKt.colorizeParts with the search text and highlight color.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import app.util.StringUtilsKt;

import app.talvezo.model.AddressFormatter;
import app.talvezo.model.CategoryUiData;
import app.talvezo.model.Professional;
import app.talvezo.model.ProfessionalRole;

import java.util.List;

/**
 * ViewHolder showing one search result: a category or a healthcare professional,
 * with the searched text highlighted in its name.
 */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public SearchResultViewHolder(View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public final void bind(ProfessionalRole searchPageItemUiData, String textToColor,
                           int highlightColor) throws IllegalAccessException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchPageItemUiData, "searchPageItemUiData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textToColor, "textToColor");

        final List<String> textePortionAColorier;
        // An empty search text gives an empty list, so colorizeParts colors nothing. Otherwise the
        // whole text is the one part to highlight.
        if (textToColor.length() > 0) {
            textePortionAColorier = kotlin.collections.CollectionsKt.listOf(textToColor);
        } else {
            textePortionAColorier = kotlin.collections.CollectionsKt.emptyList();
        }

        final View itemView = this.itemView;

        if (searchPageItemUiData instanceof CategoryUiData) {
            final TextView itemNameTextView = itemView.findViewById(ViewIds.item_name);
            itemNameTextView.setText(StringUtilsKt.colorizeParts(searchPageItemUiData.getName(), textePortionAColorier, highlightColor));
            final TextView itemDescription = itemView.findViewById(ViewIds.item_description);
            // Rows are recycled, so fields hidden here must be made visible again by the
            // professional branch.
            itemDescription.setVisibility(View.GONE);
            final TextView itemAdresse = itemView.findViewById(ViewIds.item_adresse);
            itemAdresse.setVisibility(View.GONE);
        } else if (searchPageItemUiData instanceof Professional) {
            final TextView itemNameTextView = itemView.findViewById(ViewIds.item_name);
            itemNameTextView.setText(StringUtilsKt.colorizeParts(searchPageItemUiData.getName(), textePortionAColorier, highlightColor));
            final TextView itemDescription = itemView.findViewById(ViewIds.item_description);
            itemDescription.setText(((Professional) searchPageItemUiData).getType());
            final TextView itemAdresse = itemView.findViewById(ViewIds.item_adresse);
            itemAdresse.setText(AddressFormatter.format((Professional) searchPageItemUiData));
            // Restores visibility that an earlier category bind may have removed.
            itemDescription.setVisibility(View.VISIBLE);
            itemAdresse.setVisibility(View.VISIBLE);
        } else {
            // A checked exception, which the adapter throws on unwrapped.
            throw new IllegalAccessException();
        }
    }
}
