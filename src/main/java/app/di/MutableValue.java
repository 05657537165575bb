/*
 * Value source whose held value can also be replaced through setValue, joining ValueState and
 * ValueSource.
 */
package app.di;

public interface MutableValue<T> extends ValueState, ValueSource<T> {
    void setValue(T value);
}
