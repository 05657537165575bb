/*
 * Coroutine context element that installs one value into a ThreadLocal while a coroutine runs on a
 * thread. updateThreadContext saves the thread's current value and sets this one, and
 * restoreThreadContext puts the saved value back. Its key wraps the ThreadLocal, and get and
 * minusKey compare against that key with areEqual.
 */
package app.di;

/** A {@link ThreadContextElement} that sets a single thread local value. */
public final class ThreadLocalElement<T> implements ThreadContextElement<T> {
    public final T value;
    public final ThreadLocal<T> threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalElement(Integer value, ThreadLocal threadLocal) {
        this.value = (T) value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public final T updateThreadContext(CoroutineContext context) {
        ThreadLocal<T> threadLocal = this.threadLocal;
        // The returned old value is what restoreThreadContext later receives, so nested elements
        // unwind in reverse order.
        T oldValue = threadLocal.get();
        threadLocal.set(value);
        return oldValue;
    }

    @Override
    public final void restoreThreadContext(Object oldValue) {
        threadLocal.set((T) oldValue);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Returns this only for its own key and null otherwise, as a single-element context does.
        return ObjectsUtils.areEqual(this.key, key) ? (E) this : null;
    }

    @Override
    public final <R> R fold(R initial,
            Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // A single element folds once: operation is applied to initial and this.
        return operation.apply(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Combiner.combine(this, context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Removing its own key leaves an empty context; any other key leaves this unchanged.
        return ObjectsUtils.areEqual(this.key, key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ")";
    }
}
