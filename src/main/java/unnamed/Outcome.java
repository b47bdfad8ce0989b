/*
 * Wraps whatever a reply produced so that success and failure travel through one type.
 */
package unnamed;

/** A channel call's result: its value, or a Failure. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
