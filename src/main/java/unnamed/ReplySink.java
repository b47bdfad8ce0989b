/*
 * Takes the reply to send back for one handled call.
 */
package unnamed;

public interface ReplySink {
    void reply(Object reply);
}
