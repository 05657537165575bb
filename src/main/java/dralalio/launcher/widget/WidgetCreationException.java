/*
 * Base exception for widget creation that keeps its message and cause in fields selected by a
 * mask; the no-argument form passes 3, so it carries neither. The getters are non-final so
 * subclasses can replace them.
 */
package dralalio.launcher.widget;

public class WidgetCreationException extends Exception {

    public final String message ;
    public final Throwable cause ;

    public WidgetCreationException() {
        this(3, null, null);
    }

    // bit 1 of mask drops the message, bit 2 drops the cause
    public WidgetCreationException(int mask, String message, Exception e) {
        super((mask & 2) != 0 ? null : e);
        this.message = (mask & 1) != 0 ? null : message;
        this.cause = (mask & 2) != 0 ? null : e;
    }

    @Override
    public Throwable getCause() {
        return cause ;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
