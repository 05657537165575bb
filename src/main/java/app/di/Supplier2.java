/*
 * Generic no-argument supplier returning a value of type T.
 */
package app.di;

public interface Supplier2<T> {

    T get();
}
