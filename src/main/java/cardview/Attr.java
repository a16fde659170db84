/*
 * Declares the card view's attribute ids as int constants: background color, corner radius,
 * elevations, corner-overlap and compat-padding flags, content padding and the default style
 * attribute. There is no behavior.
 */
package cardview;

/** Attribute resource ids of the card view. */
public final class Attr {

  public static final int cardBackgroundColor = 2130968726;

  public static final int cardCornerRadius = 2130968727;

  public static final int cardElevation = 2130968728;

  public static final int cardMaxElevation = 2130968730;

  public static final int cardPreventCornerOverlap = 2130968731;

  public static final int cardUseCompatPadding = 2130968732;

  /**
   * The five content padding ids are consecutive values, with the overall padding first.
   */
  public static final int contentPadding = 2130968840;

  public static final int contentPaddingBottom = 2130968841;

  public static final int contentPaddingLeft = 2130968842;

  public static final int contentPaddingRight = 2130968843;

  public static final int contentPaddingTop = 2130968844;

  public static final int cardViewStyle = 2130968733;
}
