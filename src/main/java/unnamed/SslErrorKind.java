/*
 * Lists the SSL error kinds the channel can pass; UNKNOWN is the one with no native code.
 */
package unnamed;

/** In the order handleCall maps them to SslError's codes. */
public enum SslErrorKind {
    DATE_INVALID,
    EXPIRED,
    ID_MISMATCH,
    INVALID,
    NOT_YET_VALID,
    UNTRUSTED,
    UNKNOWN
}
