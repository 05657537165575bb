/*
 * Supplies one fixed object: provide ignores its scope and returns the constructor's reference on
 * every call.
 */
package app.di;

public final class ConstantValue implements ValueProvider {
    public final Object value;

    public ConstantValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object provide(Scope scope) {
        return this.value;
    }
}
