/*
 * Unchecked exception holding an unhandled value, with no cause.
 */
package dralalio.launcher.util;

public final class SwitchCaseException extends RuntimeException {
    public final Object value;

    public SwitchCaseException(Object obj) {
        this.value = obj;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // Built on each call; value 7 gives "switch default type error: case 7".
        return "switch default type error: case " + this.value;
    }
}
