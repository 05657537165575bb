/*
 * What holds a Resolver registry (ResolveSupplier's owner). Declared nowhere in the first commit.
 */
package app.di;

public final class ResolverOwner {
    public final Resolver registry;

    public ResolverOwner(Resolver registry) {
        this.registry = registry;
    }
}
