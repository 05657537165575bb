/*
 * A Callable that runs one query. call makes sure the holder's service is started, then passes the
 * database version, query and cache key to the service's store and returns the store's result.
 */
package app.di;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
  public final RequestHolder requestHolder;
  public final String databaseVersion;
  public final String cacheKey;
  public final String query;

  /**
   * The constructor takes query before cacheKey, the reverse of the field order.
   */
  public QueryTask(RequestHolder requestHolder, String databaseVersion, String query, String cacheKey) {
    this.requestHolder = requestHolder;
    this.databaseVersion = databaseVersion;
    this.cacheKey = cacheKey;
    this.query = query;
  }

  @Override
  public Object call() {
    RequestHolder requestHolder = this.requestHolder;
    // Starting the service first means the store is read only after startup, just before the null
    // check.
    requestHolder.service.ensureStarted();
    QueryStore store = requestHolder.service.store;
    NullChecks.checkNotNull(store);
    return store.runQuery(this.databaseVersion, this.query, this.cacheKey);
  }


}
