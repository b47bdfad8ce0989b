/*
 * Receives a method call and reports its outcome through the given result.
 */
package unnamed;

public interface MessageListener {
    void onMethodCall(ChannelCall call, CallResult result);
}
