/*
 * JvException that always takes a message, with or without a cause.
 */
package dralalio.launcher.util;

public final class SiException extends JvException {
    public SiException(String str) {
        super(str, null);
    }

    public SiException(String str, Exception exc) {
        super(str, exc);
    }
}
