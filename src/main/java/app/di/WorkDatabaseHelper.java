package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public final class WorkDatabaseHelper {
    public static final Companion Companion = new Companion();
    public final Context appContext;

    public WorkDatabaseHelper(Context context) {
        this.appContext = context;
    }

    public static final class Companion {

    }

    public static final class MigrationWithAction extends Migration {
        public final Function1<SchemaDatabase, Unit> action;

        public MigrationWithAction(int startVersion, int endVersion, Function1<? super SchemaDatabase, Unit> function1) {
            super(startVersion, endVersion);
            this.action = (Function1<SchemaDatabase, Unit>) function1;
        }

        @Override
        public final void migrate(SupportSQLiteDatabase sqliteDatabaseWrapper) {
            this.action.invoke(sqliteDatabaseWrapper);
        }
    }
}
