/*
 * Adds a non-null integer rank column to the AppEntity table, as a one-argument Kotlin function
 * that callers share through INSTANCE.
 */
package app.di;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddRankMigration extends Lambda implements Function1 {
    public static final AddRankMigration INSTANCE = new AddRankMigration();

    public AddRankMigration() {
        super(1);
    }

    @Override
    public final Object invoke(Object database) {
        ((SupportSQLiteDatabase) database).execSQL("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
        return Unit.INSTANCE;
    }
}
