/*
 * Resolves one type only: resolve returns value when the requested ParsedValue equals key, and
 * returns null for any other type.
 */
package app.di;

public final class KeyedValueFactory implements KeyResolver {

    public final ParsedValue key;
    public final KeyedValue value;

    public KeyedValueFactory(ParsedValue key, KeyedValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final <T> KeyedValue<T> resolve(ResolveContext context, ParsedValue<T> type) {
        if (type.equals(key)) {
            return value;
        }
        return null;
    }
}
