// Stand-in for the consent SDK's configuration store. The real SDK downloads its configuration and
// vendor lists; this one downloads nothing: a registered list is an entry of version 0 (not
// fetched), and "privacy" has no entry, so the callers use their defaults.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private final Map<String, PrivacyConfig> configs = new HashMap<>();
    private int siteId;
    private int configId;

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void load(int siteId, int configId, Context context) {
        this.siteId = siteId;
        this.configId = configId;
    }

    public void registerList(String name, String versionKey, String url) {
        if (!configs.containsKey(name)) {
            configs.put(name, new PrivacyConfig(0, ""));
        }
    }

    public PrivacyConfig getConfig(String name) {
        return configs.get(name);
    }
}
