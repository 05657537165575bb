/*
 * What keeps values by key for OwnerValueProvider, which reads one inside an AsyncRunner's
 * critical section. Declared nowhere in the first commit.
 */
package app.di;

public final class ProviderHost {
    public final Resolver providers;

    public ProviderHost(Resolver providers) {
        this.providers = providers;
    }
}
