/*
 * Room insertion adapter that writes AppEntry objects as SimilarApp rows, binding each field to
 * the matching positional parameter.
 */
package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SimilarAppInsertAdapter extends EntityInsertionAdapter {
  public SimilarAppInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means a row that clashes with an existing key overwrites that row instead of
    // failing the insert.
    return "INSERT OR REPLACE INTO `SimilarApp` (`original_app_package_name`,`similar_app_package_name`,`similar_app_index`,`flags`,`timestamp`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object o) {
    // Parameters 1 to 5 follow the column order in createQuery; the two package names may be null
    // and are then bound as SQL NULL.
    AppEntry entity = (AppEntry) o;
    String originalAppPackageName = entity.originalAppPackageName;
    if (originalAppPackageName == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, originalAppPackageName);
    }
    String similarAppPackageName = entity.similarAppPackageName;
    if (similarAppPackageName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, similarAppPackageName);
    }
    statement.bindLong(3, entity.similarAppIndex);
    statement.bindLong(4, entity.flags);
    statement.bindLong(5, entity.timestamp);
  }
}
