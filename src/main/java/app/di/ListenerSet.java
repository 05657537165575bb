package app.di;

import java.util.ArrayList;

/**
 * The listeners of one event source. A listener is held once however often it registers, and
 * dispatch works on a copy, so a listener may unregister itself while it is called.
 */
public final class ListenerSet<T> {
    public final ArrayList<T> listeners = new ArrayList<>();

    public final void register(T listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void unregister(T listener) {
        listeners.remove(listener);
    }

    public final void dispatch(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> action) {
        for (T listener : new ArrayList<>(listeners)) {
            action.invoke(listener);
        }
    }
}
