/*
 * Schema step that adds a non-null user column to four item tables. Existing rows default to the
 * serial number of the user this process runs as. It then replaces AppEntity's unique index so
 * that uniqueness covers package, class and user.
 */
package app.di;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.UserManager;

public final class ShortcutUserColumnMigration extends Lambda implements Function1 {
    public final WorkDatabaseHelper this$0;

    public ShortcutUserColumnMigration(WorkDatabaseHelper helper) {
        super(1);
        this.this$0 = helper;
    }

    @Override
    public final Object invoke(Object obj) {
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
        // The serial number is read once, so every table gets the same default for its existing
        // rows; "user" names the UserManager system service.
        long serialNumberForUser = ((UserManager) this.this$0.appContext.getSystemService("user")).getSerialNumberForUser(android.os.Process.myUserHandle());
        database.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumberForUser);
        database.execSQL("ALTER TABLE WidgetEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumberForUser);
        database.execSQL("ALTER TABLE AppEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumberForUser);
        database.execSQL("ALTER TABLE NSCEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumberForUser);
        // The old unique index on package and class alone must go; otherwise the same component
        // could not be stored once per user.
        database.execSQL("DROP INDEX index_AppEntity_package_name_class_name");
        database.execSQL("CREATE UNIQUE INDEX index_AppEntity_package_name_class_name_user ON `AppEntity` (package_name, class_name, user)");
        return Unit.INSTANCE;
    }
}
