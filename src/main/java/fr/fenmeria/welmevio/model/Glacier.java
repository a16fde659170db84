/*
 * Wraps a single int identifier, set at construction and changeable through its setter.
 */
package fr.fenmeria.welmevio.model;

public class Glacier {

    private int glacierId;

    public Glacier(int glacierId) {
        this.glacierId = glacierId;
    }

    public int getGlacierId() {
        return glacierId;
    }

    public void setGlacierId(int glacierId) {
        this.glacierId = glacierId;
    }
}
