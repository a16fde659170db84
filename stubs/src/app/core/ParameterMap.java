// Stand-in for the tag SDK's ordered parameter map (key -> value).
package app.core;

import java.util.LinkedHashMap;

public class ParameterMap extends LinkedHashMap<String, String> {
    public ParameterMap() {
    }
}
