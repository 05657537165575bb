/*
 * Single-method callback that receives one result of type T.
 */
package app.di;

public interface ResultCallback7<T> {
  void onResult(T result);
}
