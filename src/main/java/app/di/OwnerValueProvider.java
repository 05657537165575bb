/*
 * Computation that reads the value stored under the key in the owner's providers only when compute
 * is called.
 */
package app.di;

public final class OwnerValueProvider implements AsyncRunner.Computation {

    public final ProviderHost owner;

    public final ValueKey key;

    @Override
    public final Object compute() {
        return this.owner.providers.getValue(this.key);
    }

    public OwnerValueProvider(ProviderHost owner, ValueKey key) {
        this.owner = owner;
        this.key = key;
    }
}
