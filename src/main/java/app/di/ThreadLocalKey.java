package app.di;

/**
 * A context key identified only by the ThreadLocal it wraps. Two keys built around the same
 * ThreadLocal are equal and hash the same, so either one finds the same context element. toString
 * shows the wrapped ThreadLocal to help with debugging.
 */
public final class ThreadLocalKey implements CoroutineContext2.TypeFactory<UiSettingsService<?>>
{
    public final ThreadLocal<?> threadLocal;

    @Override
    public final int hashCode()
    {
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString()
    {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey))
        {
            return false;
        }
        // Delegating both equals and hashCode to threadLocal keeps the two consistent, which
        // hash-based lookups rely on.
        if (!ObjectsUtils.equal(this.threadLocal, ((ThreadLocalKey) obj).threadLocal))
        {
            return false;
        }
        return true;
    }

    public ThreadLocalKey(ThreadLocal<?> threadLocal)
    {
        this.threadLocal = threadLocal;
    }
}
