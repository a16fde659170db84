/*
 * Abstract base for items comparable to other ComparableItem instances; declares nothing itself.
 */
package app.base;

public abstract class ComparableItem implements Comparable<ComparableItem> {
}
