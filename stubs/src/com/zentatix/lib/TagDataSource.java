// Stand-in for the tag SDK's tag data source: the key/value pairs of one tag.
package com.zentatix.lib;

import java.util.Map;

public interface TagDataSource {
    Map<String, String> getValues();
}
