/*
 * A named value for rules: the name is compared with the rule's key, and the value is tested.
 */
package unnamed;

public final class MatchSubject {
    public final String name;
    public final String value;

    public MatchSubject(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
