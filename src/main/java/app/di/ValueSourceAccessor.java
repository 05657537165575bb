/*
 * Reads a flag, a label and a count from a source, but only if the source is a
 * ConcreteValueSource. Any other source gives null.
 */
package app.di;

public final class ValueSourceAccessor extends ValueAccessorBase {
    public final ValueSource source;

    public ValueSourceAccessor(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Boolean getFlag() {
        // A null source also fails the instanceof test, so each getter returns null instead of
        // throwing.
        return source instanceof ConcreteValueSource ? source.getFlag() : null;
    }

    @Override
    public final String getLabel() {
        return source instanceof ConcreteValueSource ? source.getLabel() : null;
    }

    @Override
    public final Integer getCount() {
        return source instanceof ConcreteValueSource ? source.getCount() : null;
    }
}
