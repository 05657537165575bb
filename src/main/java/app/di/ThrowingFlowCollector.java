/*
 * Flow collector whose emit never returns normally: every call ends in the NullPointerException
 * that throw null raises.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ThrowingFlowCollector implements FlowCollector<Object>
{
    @Override
    public final Object emit(final Object o, final Continuation<? super Unit> continuation) {
        throw null;
    }
}
