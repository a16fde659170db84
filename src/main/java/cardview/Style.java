package cardview;

/** Style resource ids of the card view. */
public final class Style {

  /**
   * These ids must equal the packaged style resource ids.
   */
  public static final int CardView = 2131951842;

  public static final int CardView_Dark = 2131951843;

  public static final int CardView_Light = 2131951844;

  public static final int Base_CardView = 2131951634;
}
