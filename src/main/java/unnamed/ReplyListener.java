/*
 * Takes a raw reply from the channel for decoding.
 */
package unnamed;

public interface ReplyListener {
    void dispatchReply(Object reply);
}
