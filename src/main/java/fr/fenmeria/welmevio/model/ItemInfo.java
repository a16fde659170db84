/*
 * Data-less row reporting TYPE_INFO, value 2, in an ItemListNumPac list.
 */
package fr.fenmeria.welmevio.model;

public class ItemInfo implements ItemListNumPac {

    @Override
    public int getItemType() {
        return TYPE_INFO;
    }
    
}
