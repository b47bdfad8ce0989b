/*
 * Handles one raw channel message and sends its reply to the given sink.
 */
package unnamed;

public interface CallHandler {
    void handleCall(Object message, ReplySink reply);
}
