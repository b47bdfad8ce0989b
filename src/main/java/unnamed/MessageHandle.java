/*
 * Pairs a message text with the MessageProxy it belongs to.
 */
package unnamed;

public final class MessageHandle {
    public final String text;
    public final MessageProxy proxy;

    public MessageHandle(String text, MessageProxy proxy) {
        this.text = text;
        this.proxy = proxy;
    }
}
