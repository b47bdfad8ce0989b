/*
 * One shared value stands for an empty reply, so callers compare it by identity.
 */
package unnamed;

/** The result of a call that returns no value. */
public enum VoidResult {
    INSTANCE
}
