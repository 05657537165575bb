package app.di;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The concrete holder that DelegatingCloseable casts itself to: it holds the resource that closing it
 * closes. Declared nowhere in the first commit.
 */
public abstract class ResourceHolder extends DelegatingCloseable {
    public final AtomicReference<ManagedResource> resourceRef = new AtomicReference<>();
}
