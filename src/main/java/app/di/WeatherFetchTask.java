/*
 * A Callable that runs one weather query. call opens the session's client, registers the client's
 * api with CacheStore3, then returns that api's fetch result for the stored query, units and
 * language.
 */
package app.di;

import java.util.concurrent.Callable;

public final class WeatherFetchTask implements Callable {
    public final RequestHolder session;
    public final String query;
    public final String units;
    public final String language;

    public WeatherFetchTask(RequestHolder session, String query, String units, String language) {
        this.session = session;
        this.query = query;
        this.units = units;
        this.language = language;
    }

    @Override
    public final Object call() {
        RequestHolder holder = this.session;
        // The client is opened before its api field is read, registered and used to fetch.
        holder.client.open();
        WeatherApi client = holder.client.api;
        CacheStore3.register(client);
        return client.fetch(query, units, language);
    }
}
