package app.di;

/**
 * A ClassFilter that reports no class as supported. Callers must check isSupported first, because
 * createFor always throws.
 */
public final class NoOpClassFilter implements ClassFilter
{
    public NoOpClassFilter()
    {
    }

    @Override
    public final boolean isSupported(Class cls)
    {
        return false;
    }

    @Override
    public final TypeAdapter createFor(Class cls)
    {
        throw new IllegalStateException("This should never be called.");
    }
}
