/*
 * Row kinds, 1 to 5, that each implementation returns from getItemType.
 */
package fr.fenmeria.welmevio.model;

public interface ItemListNumPac {

    int TYPE_DECLA = 1;
    int TYPE_INFO = 2;
    int TYPE_ASS = 3;
    int TYPE_SECTION = 4;
    int TYPE_INFO_SIMPLE = 5;

    int getItemType();

}
