/*
 * Adapts a ScreenStateHandler to a LiveData Observer by passing each changed value straight to the
 * handler. Equality and hash code follow the wrapped function, so two adapters around the same
 * handler compare equal.
 */
package app.di;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 listener;

    public ObserverAdapter(ScreenStateHandler screenStateHandler) {
        this.listener = screenStateHandler;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.listener;
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a FunctionAdapter can be equal, and only when
        // their delegates are equal. Any other type, including null, yields false.
        if (obj instanceof Observer) {
            if (obj instanceof FunctionAdapter) {
                FunctionAdapter keyedWrapper = (FunctionAdapter) obj;
                return Intrinsics.areEqual(listener, keyedWrapper.getFunctionDelegate());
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
