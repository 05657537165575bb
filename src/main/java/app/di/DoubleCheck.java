/*
 * Memoizing wrapper around a Provider: the first get() calls the delegate once under this object's
 * lock, and later calls return the stored value without locking. The UNINITIALIZED sentinel lets a
 * null result be cached as well.
 */
package app.di;

import java.util.Objects;
import kotlin.Lazy;

public final class DoubleCheck implements Provider, Lazy {

    /**
     * Compared by identity against UNINITIALIZED; volatile, so the unlocked read in get() sees a
     * fully published value.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider provider;

    public static final Object UNINITIALIZED = new Object();

    public DoubleCheck(Provider delegate) {
        this.provider = delegate;
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate provider.
     *
     * <p>A delegate that already is a {@link DoubleCheck} is returned directly.
     */
    public static Provider wrapProvider(Provider delegate) {
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck(delegate);
    }

    /**
     * Returns a {@link Lazy} that caches the value from the given provider.
     */
    public static Lazy lazy(Provider provider) {
        if (provider instanceof Lazy) {
            @SuppressWarnings("unchecked")
            final Lazy lazy = (Lazy) provider;
            return lazy;
        }

        // Unlike wrapProvider, this rejects a null provider at once.
        return new DoubleCheck(Objects.requireNonNull(provider));
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, since another thread may have stored a value between
                // the unlocked check and taking the lock.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // The provider can call back into this get() on the same thread, because the
                    // lock is reentrant, and store a value first; the same value is accepted, but
                    // a different one throws.
                    Object currentInstance = instance;
                    if ((currentInstance != UNINITIALIZED) && (currentInstance != result)) {
                        String currentString = String.valueOf(currentInstance);
                        String resultString = String.valueOf(result);
                        int length = currentString.length() + 118 + resultString.length();
                        StringBuilder sb = new StringBuilder(length);
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(currentString);
                        sb.append(" & ");
                        sb.append(resultString);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    instance = result;
                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    provider = null;
                }
            }
        }
        return result;
    }
}
