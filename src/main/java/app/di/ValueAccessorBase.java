package app.di;

/**
 * Reads a value's three parts (flag, label, count); each is null where the value has none.
 */
public abstract class ValueAccessorBase {
    public abstract Boolean getFlag();

    public abstract String getLabel();

    public abstract Integer getCount();
}
