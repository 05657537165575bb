package app.di;

/**
 * Base for the two shared access implementations exposed as {@link #INSTANCE} and
 * {@link #FALLBACK_INSTANCE}.
 */
public abstract class MemoryAccess {

	public abstract void releaseObject(final long offset, final Object object);

	public abstract void putObject(final long offset, final Object object, final Object value);

	public static final Java8UnsafeAccess INSTANCE = new Java8UnsafeAccess();
	public static final FallbackUnsafeAccess FALLBACK_INSTANCE = new FallbackUnsafeAccess();
}
