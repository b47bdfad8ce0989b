/*
 * Copies an array into a new growable ArrayList, so changing the list leaves the array alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayListUtil {
    public static ArrayList fromArray(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
