/*
 * The name a value is kept under in a ProviderHost. Declared nowhere in the first commit.
 */
package app.di;

public final class ValueKey {
    public final String name;

    public ValueKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueKey && this.name.equals(((ValueKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
