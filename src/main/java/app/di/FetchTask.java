/*
 * Wraps one fetch as a Callable to run later: call() first prepares the session's client, then
 * requires its store to be non-null and passes the three stored strings to fetch in constructor
 * order.
 */
package app.di;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {
    public final String firstArg;
    public final String secondArg;
    public final RequestHolder session;
    public final String thirdArg;

    public FetchTask(RequestHolder requestHolder, String str, String str2, String str3) {
        this.session = requestHolder;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
    }

    @Override
    public final Object call() {
        RequestHolder session = this.session;
        // The store is read only after prepare() returns, so it reflects any setup prepare()
        // performs.
        session.client.prepare();
        FetchService store = session.client.store;
        Checks.requireNonNull(store);
        return store.fetch(this.firstArg, this.secondArg, this.thirdArg);
    }
}
