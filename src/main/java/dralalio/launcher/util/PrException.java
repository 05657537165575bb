/*
 * Checked exception with a null message; bit 2 of the flag drops the cause.
 */
package dralalio.launcher.util;

public final class PrException extends Exception {
    public PrException() {
        this(3, null);
    }

    public PrException(int i, Exception exc) {
        super(null, (i & 2) != 0 ? null : exc);
    }
}
