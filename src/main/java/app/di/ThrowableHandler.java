/*
 * Adapts a Throwable callback into a one-argument Kotlin lambda; invoke casts its argument and
 * hands it to the wrapped handler.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ThrowableHandler extends Lambda {
    public final Function1<Throwable, Unit> handler;

    public ThrowableHandler(Function1<? super Throwable, Unit> function1) {
        super(1);
        // The cast to Function1<Throwable, Unit> is unchecked, but it is sound because only
        // Throwable values are ever passed on.
        this.handler = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails here with a ClassCastException.
        handleError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void handleError(Throwable th) {
        handler.invoke(th);
    }
}
