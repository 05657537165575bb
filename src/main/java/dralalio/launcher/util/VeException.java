package dralalio.launcher.util;

/**
 * A failed account call (sign-in, e-mail verification, session refresh, purchase verification),
 * with a code that tells what went wrong: 0 the server can't be reached (or answered 502/504),
 * 2 the session's dates don't fit the device clock, 3 the server failed or answered something
 * unreadable, 4 the account data could not be read or belongs to another account, 5 it could not
 * be stored, 12 the request was refused, 14 the session is no longer valid, 15 the session belongs
 * to another device (purchase verification adds 10 for a malformed SKU and 13 for an unknown
 * purchase token). The cause is the error that led to it, if any.
 */
public class VeException extends Exception {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("account request failed with code " + code, cause);
        this.code = code;
    }

    /** Only an unreachable server is worth another try: every other code fails the same again. */
    public final boolean getShouldRetry() {
        return code == 0;
    }
}
