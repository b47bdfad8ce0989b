/*
 * Receives a channel reply after it has been wrapped in an Outcome.
 */
package unnamed;

public interface ReplyCallback {
    void invoke(Outcome outcome);
}
