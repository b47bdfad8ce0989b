/*
 * Appends a number and then a suffix to a shared builder, and returns all its text: builder "v"
 * with 2 and "_x" gives "v2_x".
 */
package unnamed;

public final class BuilderUtil {
    public static String appendAndBuild(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }
}
