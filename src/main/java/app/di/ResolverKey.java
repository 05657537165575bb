/*
 * The name a value is kept under in a Resolver (ValueKey is the name ProviderHost's callers use). Declared nowhere in the first commit.
 */
package app.di;

public class ResolverKey {
    public final String name;

    public ResolverKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResolverKey && this.name.equals(((ResolverKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
