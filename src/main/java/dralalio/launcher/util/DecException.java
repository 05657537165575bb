/*
 * JvException with an optional message and cause.
 */
package dralalio.launcher.util;

public final class DecException extends JvException {
    public DecException() {
        this(3, null, null);
    }

    public DecException(int i, String str, Exception exc) {
        // Bit 1 drops the message and bit 2 the cause; flag 3 keeps neither.
        super((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : exc);
    }
}
