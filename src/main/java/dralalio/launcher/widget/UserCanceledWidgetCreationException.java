/*
 * Widget-creation exception whose message and cause are null in every instance, because the super
 * call passes mask 3 and the overridden getters return this class's own fields, which are
 * initialized to null.
 */
package dralalio.launcher.widget;

public final class UserCanceledWidgetCreationException extends WidgetCreationException {

    public final String message3 = null;
    public final Throwable cause3 = null;

    public UserCanceledWidgetCreationException() {
        this(0);
    }

    public UserCanceledWidgetCreationException(int mask) {
        super(3, null, null);
    }

    @Override
    public final Throwable getCause() {
        return cause3 ;
    }

    @Override
    public final String getMessage() {
        return message3;
    }

}
