/*
 * The name a value is registered under in a Resolver. Declared nowhere in the first commit.
 */
package app.di;

public final class ResolverKey {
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
