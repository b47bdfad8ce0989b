/*
 * Joins values into text by concatenation: numbered(3, "v") gives "v3", and a null part becomes
 * "null".
 */
package unnamed;

public final class TextUtil {
    public static String concat(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String numbered(int n, String prefix) {
        return prefix + n;
    }
}
