/*
 * Supplies Room with an INSERT OR ABORT statement for table Oc and fills its six placeholders from
 * an ActivityRecord, so a constraint conflict makes the insert throw.
 */
package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ActivityInsertAdapter extends EntityInsertionAdapter {
   public ActivityInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR ABORT INTO `Oc` (`date`,`time_zone_offset`,`duration`,`flags`,`item_id`,`item_type`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Placeholder numbers follow the query's column list.
      ActivityRecord record = (ActivityRecord) entity;
      statement.bindLong(1, record.date);
      statement.bindLong(2, record.timeZoneOffset);
      statement.bindLong(3, record.duration);
      statement.bindLong(4, record.flags);
      ItemKey item = record.item;
      // A record without an item stores NULL in both item columns.
      if (item != null) {
         statement.bindLong(5, item.itemId);
         statement.bindLong(6, item.itemType);
      } else {
         statement.bindNull(5);
         statement.bindNull(6);
      }

   }
}
