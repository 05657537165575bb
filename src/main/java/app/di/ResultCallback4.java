/*
 * Exposes a CoroutineContext2 through getDelegate and takes a result as an untyped Object.
 */
package app.di;

public interface ResultCallback4<T> {
  CoroutineContext2 getDelegate();

  void onResult(Object result);
}
