/*
 * Abstract base for checked exceptions; the int constructor ignores its argument and, like the
 * no-arg one, sets no message or cause.
 */
package dralalio.launcher.util;

public abstract class JvException extends Exception {
    public JvException() {
        super(null, null);
    }

    public JvException(int i) {
        super(null, null);
    }

    public JvException(String str, Throwable th) {
        super(str, th);
    }
}
