/*
 * Section header row in an ItemListNumPac list, carrying only its title and reporting
 * TYPE_SECTION, value 4.
 */
package fr.fenmeria.welmevio.model;

public class ItemSectionTitle implements ItemListNumPac {

    private String title;

    public ItemSectionTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TYPE_SECTION;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
