/*
 * Adapter factory bound to one class: it returns its single fixed TypeAdapter only for that exact
 * class, and null for every other type so other factories can be tried.
 */
package app.di;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class<?> type;
    public final TypeAdapter typeAdapter;

    public SingleTypeAdapterFactory(final Class<?> type, final TypeAdapter typeAdapter) {
        this.type = type;
        this.typeAdapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> TypeAdapter<T> create(final Gson gson, final ParsedValue<T> typeToken) {
        // The raw types are compared by identity, so subclasses do not match: a factory for Number
        // returns null for Integer.
        return (typeToken.rawType == this.type) ? this.typeAdapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.type.getName() + ",adapter=" + this.typeAdapter + "]";
    }
}
