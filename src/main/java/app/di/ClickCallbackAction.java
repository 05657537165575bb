/*
 * A one-argument Kotlin function that ignores its argument, runs the stored no-argument callback
 * and returns Unit.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickCallbackAction extends Lambda implements Function1 {

    public final Function0<Unit> callback;

    public ClickCallbackAction(Function0<Unit> callback) {
        // Arity 1 matches Function1; the callback is held as given.
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
