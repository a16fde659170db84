package cardview;

/** Dimension resource ids of the card view. */
public final class Dimen {

  /**
   * These ids must equal the packaged dimension resource ids.
   */
  public static final int cardview_compat_inset_shadow = 2131165297;

  public static final int cardview_default_elevation = 2131165298;

  public static final int cardview_default_radius = 2131165299;
}
