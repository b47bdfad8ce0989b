/*
 * Receives whether a key event was handled, as decoded from a channel reply.
 */
package unnamed;

public interface KeyEventResponse {
    void onHandled(boolean handled);
}
