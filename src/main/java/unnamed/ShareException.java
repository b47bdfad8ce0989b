/*
 * Signals an invalid share request; AuthState.attachError puts its message into the request.
 */
package unnamed;

public final class ShareException extends RuntimeException {
    public ShareException(String message) {
        super(message);
    }
}
