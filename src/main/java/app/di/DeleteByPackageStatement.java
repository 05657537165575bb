/*
 * Room shared statement, held by SimilarAppDao, that deletes the SimilarApp rows of one original
 * package.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByPackageStatement extends SharedSQLiteStatement {
  public DeleteByPackageStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The single placeholder is parameter 1 and must be bound to the package name before
    // execution.
    final String _query = "\n"
        + "        DELETE FROM SimilarApp\n"
        + "        WHERE original_app_package_name = (?)\n"
        + "        ";
    return _query;
  }
}
