/*
 * Single-method interface that supplies an Object on each get call.
 */
package app.di;

public interface Provider4<T> {
    Object get();
}
