/*
 * A typed key-value store that starts with a copy of a defaults bag's entries. Later puts replace
 * those defaults, and reads cast the stored value to the key's type.
 */
package app.di;

public final class PreferenceBag extends PreferenceBagBase {
    public PreferenceBag() {
        this(PreferenceBagBase.DEFAULTS.EMPTY);
    }

    public PreferenceBag(PreferenceBagBase defaultValues) {
        this.values.putAll(defaultValues.values);
    }

    public final <T> void putValue(PreferenceBagBase.Key<T> key, T value) {
        this.values.put(key, value);
    }

    @Override
    public final <T> T getValue(PreferenceBagBase.Key<T> key) {
        return (T) this.values.get(key);
    }
}
