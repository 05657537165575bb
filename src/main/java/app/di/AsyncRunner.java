/*
 * Abstracts running a typed computation and returning the value it computes.
 */
package app.di;

/**
 * Executes a {@link Computation} and returns its result.
 */
public interface AsyncRunner {

  <T> T runWith(Computation<T> loading);

  interface Computation<T> {
    T compute();
  }
}
