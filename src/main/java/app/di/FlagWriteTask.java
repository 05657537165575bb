/*
 * Wraps a store and token as a Callable whose call writes the token through FlagStore.writeFlag
 * and then returns null.
 */
package app.di;

import java.util.concurrent.Callable;

public final class FlagWriteTask implements Callable {
  public final FlagStore store;

  public final String token;

  public FlagWriteTask(FlagStore store, String token) {
    this.store = store;
    this.token = token;
  }

  @Override
  public final Object call() {
    FlagStore.writeFlag(this.store, this.token);
    return null;
  }
}
