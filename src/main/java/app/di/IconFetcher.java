/*
 * A mutable one-value holder; toString prints the value, or "null" when it is unset.
 */
package app.di;

import java.io.Serializable;

public final class IconFetcher<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
