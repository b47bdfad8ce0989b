/*
 * Receives a method call's outcome: a value, an error with code and message, or not implemented.
 */
package unnamed;

public interface ChannelCallResult extends CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
