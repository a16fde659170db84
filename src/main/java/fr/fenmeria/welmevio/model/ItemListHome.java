/*
 * Row kinds of the home list; each implementation returns one from getItemType.
 */
package fr.fenmeria.welmevio.model;

public interface ItemListHome {

    int TYPE_CONTRACT = 1;
    int TYPE_UNIVERS = 2;
    int TYPE_OPTIONS = 3;
    int TYPE_SECTION = 4;
    int TYPE_ATTESTATION = 5;

    int getItemType();
}
