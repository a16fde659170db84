// Stand-in for the tag SDK's tag container (shrunk name j_2, real name unknown): it collects data
// values and products, and j() would send them as one hit. No hit is sent anywhere: j() only
// clears what was collected.
package com.zentatix.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j_2 {
    private final Map<String, String> data = new HashMap<>();
    private final List<Map.Entry<String, g_2>> products = new ArrayList<>();

    public j_2() {
    }

    /** Adds a product under a name. */
    public void a(String name, g_2 product) {
        products.add(new java.util.AbstractMap.SimpleEntry<>(name, product));
    }

    /** Stores a data value. */
    public void b(String key, String value) {
        data.put(key, value);
    }

    /** Data value stored under key, or null. */
    public String f(String key) {
        return data.get(key);
    }

    /** Ends the hit: nothing is sent, the collected products are cleared. */
    public void j() {
        products.clear();
    }
}
