/*
 * Runs each task synchronously on the calling thread, before execute returns.
 */
package app.di;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
  @Override
  public final void execute(Runnable runnable) {
    runnable.run();
  }
}
