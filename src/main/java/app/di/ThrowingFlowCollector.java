package app.di;

public final class ThrowingFlowCollector implements FlowCollector<Object>
{
    @Override
    public final Object emit(final Object o, final Continuation<? super Unit> continuation) {
        throw null;
    }
}
