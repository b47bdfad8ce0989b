/*
 * Builds a new mutable HashMap holding one key and value; a null value is kept.
 */
package unnamed;

import java.util.HashMap;

public final class MapUtil {
    public static HashMap singleEntry(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
