/*
 * The name a value is kept under in a ProviderHost's Resolver. Declared nowhere in the first commit.
 */
package app.di;

public final class ValueKey extends ResolverKey {
    public ValueKey(String name) {
        super(name);
    }
}
