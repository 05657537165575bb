/*
 * Migration step that adds a payload_encoding text column to the events table; existing rows hold
 * NULL there.
 */
package app.di;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements Migrations.Migration {
  @Override
  public final void migrate(SQLiteDatabase db) {
    db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
  }
}
