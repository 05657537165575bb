/*
 * Database base type that can be closed and supplies its query executor.
 */
package app.di;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ManagedExecutorHolder extends BaseDatabase implements Closeable {

  public abstract Executor getQueryExecutor();
}
