/*
 * Abstract Throwable callback; subclasses implement handleError.
 */
package app.di;

import kotlin.Unit;

public abstract class ThrowableHandler2 extends kotlinx.coroutines.internal.r149WDriTxXvcP8XmmYPq implements Function1<Throwable, Unit> {
   public abstract void handleError(Throwable cause);
}
