package decoration;

/**
 * The list spacing of fr.fenmeria.welmevio.views.SpacingItemDecoration, under the name its
 * callers in this package use.
 */
public class SpacingItemDecoration extends fr.fenmeria.welmevio.views.SpacingItemDecoration {

    public SpacingItemDecoration(final int spacing) {
        super(spacing);
    }
}
