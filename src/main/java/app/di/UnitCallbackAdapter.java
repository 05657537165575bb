/*
 * Bridges a completion listener to a coroutine: when onComplete fires, it resumes the wrapped
 * continuation with Unit so the suspended caller can continue.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class UnitCallbackAdapter implements CompletionNotifier.Listener {
    public final Continuation<Unit> callback;

    public UnitCallbackAdapter(CancellableContinuation cancellableContinuation) {
        this.callback = cancellableContinuation;
    }

    @Override
    public final void onComplete() {
        Unit unit = Unit.INSTANCE;
        this.callback.resumeWith(unit);
    }
}
