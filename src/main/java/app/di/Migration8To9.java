/*
 * Moves the schema from version 8 to 9 by adding run_in_foreground to workspec.
 */
package app.di;

public final class Migration8To9 extends SchemaMigration {
   public static final Migration8To9 INSTANCE = new Migration8To9();

   public Migration8To9() {
      super(8, 9);
   }

   @Override
   public final void migrate(SqliteDatabaseWrapper database) {
      // The default gives existing rows 0, as NOT NULL requires.
      database.execute("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
   }
}
