package fr.fenmeria.welmevio.model;

/**
 * A home row of TYPE_CONTRACT (1): the text shown when there is no contract to list.
 */
public class ItemContract implements ItemListHome {

    private String content;

    public ItemContract(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return TYPE_CONTRACT;
    }
}
