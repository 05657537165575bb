package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action a text field's keyboard key runs (InputFieldHelper.setupTextInput): it calls the
 * field's text action callback.
 */
public final class CallbackAction implements Function0<Unit> {
    public final Function0 callback;

    public CallbackAction(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
