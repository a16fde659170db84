// Stand-in for the consent SDK's placeholder resolver: #TC_USER_AGENT# and #TC_SDK_ID# are known,
// any other key resolves to null.
package core;

import com.zentatix.lib.f_2;

public final class PlaceholderResolver {
    private static final PlaceholderResolver INSTANCE = new PlaceholderResolver();

    private PlaceholderResolver() {
    }

    public static PlaceholderResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String key) {
        if ("#TC_USER_AGENT#".equals(key)) {
            return System.getProperty("http.agent", "");
        }
        if ("#TC_SDK_ID#".equals(key)) {
            return f_2.getInstance().getUniqueIdentifier();
        }
        return null;
    }
}
