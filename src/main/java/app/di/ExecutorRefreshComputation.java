/*
 * Walks a snapshot of the owner's handler and calls cache.update(executor, 1) for each entry. It
 * returns null because only that side effect matters.
 */
package app.di;

import java.util.Iterator;

public final class ExecutorRefreshComputation implements AsyncRunner.Computation {
  public final ExecutorBundle owner;

  public ExecutorRefreshComputation(ExecutorBundle owner) {
    this.owner = owner;
  }

  @Override
  public final Object compute() {
    ExecutorBundle owner = this.owner;
    Iterator executors = owner.handler.snapshot().iterator();

    while (executors.hasNext()) {
      TransportContext executor = (TransportContext)executors.next();
      owner.cache.update(executor, 1);
    }

    return null;
  }
}
