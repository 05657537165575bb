package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration8To9 extends Migration {
   public static final Migration8To9 INSTANCE = new Migration8To9();

   public Migration8To9() {
      super(8, 9);
   }

   @Override
   public final void migrate(SupportSQLiteDatabase database) {
      database.execute("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
   }
}
