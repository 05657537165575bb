/*
 * Declares keyed value reads and writes, plus a settable current key.
 */
package app.di;

public abstract class PreferenceAccessor {
    public PreferenceKey<?> currentKey;

    public abstract Object getValue(PreferenceKey<?> key);
    public abstract void setValue(PreferenceKey<?> key, Object value);
}
