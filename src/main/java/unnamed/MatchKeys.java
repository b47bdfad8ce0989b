/*
 * Derives a normalized key from a subject's name.
 */
package unnamed;

import java.util.Locale;

public final class MatchKeys {
    /** The subject's name in key form: lower case, each run of other characters than letters and digits as one '_'. */
    public static String keyOf(MatchSubject subject) {
        // For example, "Map  Name!" becomes "map  name!" and then "map_name_": the two spaces form
        // one run and the "!" another.
        return subject.name.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "_");
    }
}
