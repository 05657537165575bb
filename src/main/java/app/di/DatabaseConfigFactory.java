/*
 * Builds a StorageConstants configuration from the held context and a builder's name and callback.
 * It rejects a builder without a callback or without a name.
 */
package app.di;

import android.content.Context;

public final class DatabaseConfigFactory implements CacheCleaner.Factory {
    public final Context context;

    public DatabaseConfigFactory(Context contextDatabaseConfigFactory) {
        this.context = contextDatabaseConfigFactory;
    }

    @Override
    public final CacheCleaner create(CacheCleaner.Builder builder) {
        Context context = this.context;
        String name = builder.name;
        CacheCleaner.Callback callback = builder.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.".toString());
        } else {
            // Passes only for a non-null, non-empty name; the two true flags go to
            // StorageConstants unchanged.
            if (true ^ (name == null || name.length() == 0)) {
                return new StorageConstants(context, name, callback, true, true);
            }
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
    }
}
