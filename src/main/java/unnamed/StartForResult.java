/*
 * Holds a number that names which kind of launch is wanted.
 */
package unnamed;

/** The contract of a launch for an activity's result. */
public final class StartForResult {
    public final int kind;

    public StartForResult(int kind) {
        this.kind = kind;
    }
}
