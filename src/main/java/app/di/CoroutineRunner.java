/*
 * Sets up a coroutine from block when constructed and starts it only in onStart, by resuming that
 * continuation through its interceptor with Unit.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * @noinspection All
 */
@SuppressWarnings("ALL")
public final class CoroutineRunner extends AbstractCoroutine {
    public final Continuation<Unit> continuation;

    public CoroutineRunner(Context2 parentContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, false);
        // Built once here so onStart only resumes it; this is both receiver and completion.
        this.continuation = CoroutineBuilders.createCoroutineUnintercepted(this, this, block);
    }

    @Override
    public final void onStart() {
        Continuation<Unit> continuation = this.continuation;
        try {
            AddressFormatter.resumeCancellableWith(CoroutineBuilders.intercepted(continuation), Unit.instance, null);
        } catch (Throwable th) {
            // A failure while dispatching is passed to DispatchErrors along with this coroutine.
            DispatchErrors.dispatcherFailure(this, th);
            throw null;
        }
    }
}
