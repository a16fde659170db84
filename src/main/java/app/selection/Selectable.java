/*
 * Declares a single callback that sets the selection state of a list position.
 */
package app.selection;

public interface Selectable {
    void setSelected(int position, boolean selected);
}
