package app.di;

/**
 * Where a value comes from. Only a {@link ConcreteValueSource} holds the value itself (its flag,
 * label and count); any other source (an observed one, {@link ValueHolder}) holds none of them
 * and answers null, as ValueSourceAccessor reads them.
 */
public interface ValueSource {
    default Boolean getFlag() {
        return null;
    }

    default String getLabel() {
        return null;
    }

    default Integer getCount() {
        return null;
    }
}
