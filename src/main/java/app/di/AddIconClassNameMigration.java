/*
 * Kotlin one-argument function used as a database migration step: given a SupportSQLiteDatabase,
 * it adds a nullable icon_class_name text column to CustomIcon and returns Unit.
 */
package app.di;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddIconClassNameMigration extends Lambda implements Function1 {
    public static final AddIconClassNameMigration INSTANCE = new AddIconClassNameMigration();

    public AddIconClassNameMigration() {
        super(1);
    }

    @Override
    public Object invoke(Object db) {
        ((SupportSQLiteDatabase) db).execSQL("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
        return Unit.INSTANCE;
    }
}
