/*
 * Carries an error reply from the channel as an exception. It holds a code, a message and optional
 * details, and passes the message to RuntimeException so getMessage returns it.
 */
package unnamed;

public final class ChannelError extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public ChannelError(String code, String errorMessage, Object details) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
