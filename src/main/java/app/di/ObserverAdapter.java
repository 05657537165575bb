package app.di;

/**
 * Wraps the handler as an observer; equality and hash follow the wrapped listener, so two adapters
 * around the same handler count as one.
 */
public final class ObserverAdapter implements KeyedSource, KeyedWrapper {
    public final UnaryFunction listener;

    public ObserverAdapter(ScreenStateHandler screenStateHandler) {
        this.listener = screenStateHandler;
    }

    @Override
    public final UnaryFunction getWrapped() {
        return this.listener;
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another wrapper whose wrapped function equals this listener; any other
        // object is unequal.
        if (obj instanceof KeyedSource) {
            if (obj instanceof KeyedWrapper) {
                KeyedWrapper keyedWrapper = (KeyedWrapper) obj;
                return ObjectsUtils.equal(listener, keyedWrapper.getWrapped());
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onChanged(Object obj) {
        listener.invoke(obj);
    }
}
