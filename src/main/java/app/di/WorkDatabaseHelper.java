/*
 * Holds the application context that database migrations need and adapts plain functions into Room
 * Migration objects. migrate42To43 runs the user-column step with this helper's context.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public final class WorkDatabaseHelper {
    public static final Companion Companion = new Companion();
    /**
     * Must be able to return the UserManager service, because the 42-to-43 step reads the user
     * serial number through it.
     */
    public final Context appContext;

    public WorkDatabaseHelper(Context context) {
        this.appContext = context;
    }

    public static final class Companion {

    }

    /** The 42 to 43 step (the only one that needs the context): the user column of each item table. */
    public final void migrate42To43(SupportSQLiteDatabase database) {
        new ShortcutUserColumnMigration(this).invoke(database);
    }

    /**
     * Registers a plain function as a Room migration between two versions; migrate passes the
     * database straight to that function.
     */
    public static final class VersionMigration extends Migration {
        public final Function1<SupportSQLiteDatabase, Unit> action;

        public VersionMigration(int startVersion, int endVersion, Function1<? super SupportSQLiteDatabase, Unit> function1) {
            super(startVersion, endVersion);
            this.action = (Function1<SupportSQLiteDatabase, Unit>) function1;
        }

        @Override
        public final void migrate(SupportSQLiteDatabase sqliteDatabaseWrapper) {
            this.action.invoke(sqliteDatabaseWrapper);
        }
    }
}
