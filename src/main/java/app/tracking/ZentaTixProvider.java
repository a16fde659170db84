package app.tracking;

import com.zentatix.lib.j_2;

/**
 * Holds the app's one tag container, so every rating hit goes through the same one.
 */
public final class ZentaTixProvider {

    public static final ZentaTixProvider INSTANCE = new ZentaTixProvider();

    private final j_2 zentaTix = new j_2();

    private ZentaTixProvider() {
    }

    public j_2 getZentaTix() {
        return zentaTix;
    }
}
