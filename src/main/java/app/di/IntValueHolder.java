/*
 * Wraps a single immutable int as a ValueKind.Value.
 */
package app.di;

public final class IntValueHolder extends ValueKind.Value {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
