package dralalio.launcher.savesystem;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.di.PurchaseDao;

import app.di.AppDao;
import app.di.DaoBase;
import app.di.EntryWriter;
import app.EventBus;
import app.SaveEventLog;
import app.SaveListener;
import app.di.ShortcutDao;
import app.di.StreamSink;
import app.di.SurveyDao;
import app.di.ThumbnailCache;
import app.di.TimelineDao;

/**
 * Room-style database base class; each abstract getter is filled in by a generated implementation,
 * so adding or removing one means changing the matching table and access type as well.
 */
public abstract class Database extends RoomDatabase {
   public abstract TimelineDao getSaveSlots();
   public abstract ShortcutDao getSaveStore();
   public abstract StreamSink getSaveIndex();
   public abstract EntryWriter getSaveMetadata();
   public abstract DaoBase getSaveLog();
   public abstract SurveyDao getSaveSurvey();
   public abstract EventBus getSaveCache();
   public abstract AppDao getSaveQueue();
   public abstract SaveEventLog getSaveEvents();
   public abstract ThumbnailCache getSaveHandler();
   public abstract SaveListener getSaveListener();

   /** The purchase table's DAO (PurchaseManager's). */
   public abstract PurchaseDao getPurchaseDao();

   /** Room's query, as the DAOs' loaders (PurchaseLoader) run it. */
   public Cursor rawQuery(SupportSQLiteQuery query, CancellationSignal signal) {
      return query(query, signal);
   }
}
