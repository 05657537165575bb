/*
 * A single-method callback that receives one value of type T.
 */
package app.di;

public interface ValueCallback<T> {
    void accept(T value);
}
