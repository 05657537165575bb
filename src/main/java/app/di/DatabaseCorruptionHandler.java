/*
 * Handles SQLite corruption by deleting database files through a Deleter. It reuses the wrapper
 * cached in the shared DbState only when that wrapper's path matches the corrupted database;
 * otherwise it wraps the database and caches the new wrapper there. For an open database it tries
 * to list the attached databases and closes the wrapper, then deletes files in a finally block. A
 * closed database, or a failed listing, falls back to deleting the wrapper's own path.
 */
package app.di;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {
    public final Deleter deleter;
    public final DbState dbState;

    public DatabaseCorruptionHandler(Deleter deleter, DbState dbState) {
        this.deleter = deleter;
        this.dbState = dbState;
    }

    // Deletes the corrupted database file, or every attached database file when they can be listed.
    @Override
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        int length = Defaults.array;
        DbState dbState = this.dbState;
        SqliteDatabaseWrapper wrapper = dbState.wrapper;
        // A null cache or a wrapper for a different database both lead to a fresh wrapper, so
        // DbState ends up holding the wrapper for the database being handled.
        if (wrapper == null || !StringUtils2.isSameDatabase(wrapper.path, sQLiteDatabase)) {
            wrapper = new SqliteDatabaseWrapper(sQLiteDatabase);
            dbState.wrapper = wrapper;
        }
        Deleter deleter = this.deleter;
        // Attached databases are only queried while the database is open.
        if (wrapper.isOpen()) {
            List<Pair<String, String>> databases = null;
            try {
                try {
                    // A SQLiteException here leaves databases null, so the finally block falls
                    // back to deleting only the main path.
                    databases = wrapper.getAttachedDatabases();
                } catch (SQLiteException ignored) {
                }

                try {
                    if (false) {
                        throw new IOException();
                    }
                    // The wrapper is closed before the finally block deletes any file.
                    wrapper.close();
                } catch (IOException ignored) {
                }
            } finally {
                // Running the deletion in finally means files are still removed even if listing or
                // closing throws an unchecked exception.
                if (databases != null) {
                    Iterator<Pair<String, String>> iterator = databases.iterator();

                    while (iterator.hasNext()) {
                        Pair<String, String> pair = iterator.next();
                        // getClass() throws a NullPointerException if the deleter field is null,
                        // because delete itself is called statically.
                        deleter.getClass();
                        // Only the second element of each listed pair is passed to delete.
                        Deleter.delete(pair.second);
                    }
                } else {
                    String databasePath = wrapper.getPath();
                    if (databasePath != null) {
                        deleter.getClass();
                        Deleter.delete(databasePath);
                    }

                }

            }

        } else {
            String databasePath = wrapper.getPath();
            // A null path means no file is deleted for this database.
            if (databasePath != null) {
                deleter.getClass();
                Deleter.delete(databasePath);
            }

        }

    }
}
