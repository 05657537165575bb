package app.di;

/**
 * A value source that holds its value: a flag, a label and a count, any of which may be absent.
 */
public final class ConcreteValueSource implements ValueSource {
    public final Boolean flag;
    public final String label;
    public final Integer count;

    public ConcreteValueSource(Boolean flag, String label, Integer count) {
        this.flag = flag;
        this.label = label;
        this.count = count;
    }

    @Override
    public final Boolean getFlag() {
        return this.flag;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Integer getCount() {
        return this.count;
    }
}
