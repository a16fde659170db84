/*
 * Home-list row with no data, marking a section through TYPE_SECTION.
 */
package fr.fenmeria.welmevio.model;

public class ItemHomeSection implements ItemListHome{

    @Override
    public int getItemType() {
        return TYPE_SECTION;
    }
}
