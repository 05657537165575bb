/*
 * JvException with no message and no cause; the base ignores the 0.
 */
package dralalio.launcher.util;

public final class DidException extends JvException {
    public DidException() {
        super(0);
    }
}
