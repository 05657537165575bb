/*
 * Supplier that defers lookup. Each get call asks the owner's registry to resolve the stored key,
 * and nothing is cached here.
 */
package app.di;

public final class ResolveSupplier implements Resolver.Supplier {
    public final ResolverOwner owner;

    public final ResolverKey key;

    public ResolveSupplier(ResolverOwner owner, ResolverKey key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object get() {
        return this.owner.registry.resolve(this.key);
    }
}
