package fr.fenmeria.welmevio.model;

/**
 * A plain text row, TYPE_INFO_SIMPLE (5), in ItemListNumPac lists.
 */
public class ItemInfoSimple implements ItemListNumPac {

    private String content;

    public ItemInfoSimple(String content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return TYPE_INFO_SIMPLE;
    }

    public String getContent() {
        return content;
    }
}
