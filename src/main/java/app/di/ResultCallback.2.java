/*
 * Callback that receives an operation's outcome, wrapped in a Result, through a single onResult
 * call.
 */
package app.di;

public interface ResultCallback<T> {
  void onResult(Result<T> result);
}
