/*
 * Pairs a key with a regular expression that a subject's value must match in full.
 */
package unnamed;

import java.util.regex.Pattern;

public final class MatchRule {
    public final String key;
    public final String pattern;

    public MatchRule(String key, String pattern) {
        this.key = key;
        this.pattern = pattern;
    }

    public boolean matches(MatchSubject subject, boolean ignoreCase) {
        // matches() needs the whole value to match, so "Sky.*" accepts "Skyblock" and "Sky" would
        // not. The pattern is compiled again on every call.
        return Pattern.compile(pattern, ignoreCase ? Pattern.CASE_INSENSITIVE : 0).matcher(subject.value).matches();
    }

    public boolean isApplicable(MatchSubject subject) {
        // An empty value is never applicable, even to ".*", which matches the empty string; a null
        // value throws.
        return !subject.value.isEmpty();
    }
}
