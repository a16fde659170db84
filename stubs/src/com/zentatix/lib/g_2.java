// Stand-in for the tag SDK's product item (shrunk name g_2, real name unknown): a bag of custom
// properties.
package com.zentatix.lib;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    /** Custom properties of the product. */
    public Map<String, String> o = new HashMap<>();

    public g_2() {
    }
}
