/*
 * Builds and opens the app's Room database at schema version 54 and hands out its DAOs.
 * createOpenHelper wires a RoomOpenHelper delegate: createAllTables runs SCHEMA on a fresh file,
 * dropAllTables removes every name in TABLES, and onOpen adds the Purchase table before starting
 * invalidation tracking on the connection. TABLES is shared by the invalidation tracker, the drop
 * step and clearAllTables. A table added to SCHEMA therefore has to be added to TABLES as well, or
 * observers, resets and clears will not reach it. Each DAO is built lazily, once per database
 * instance, on the first call to its getter.
 */
package dralalio.launcher.savesystem;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.EventBus;
import app.EventBusImpl;
import app.SaveEventLog;
import app.SaveEventLogImpl;
import app.SaveListener;
import app.SaveListenerImpl;
import app.di.ActivityRecordDao;
import app.di.AppDao;
import app.di.AppDaoImpl;
import app.di.Database2;
import app.di.PurchaseDao;
import app.di.DaoBase;
import app.di.EntryWriter;
import app.di.FeedDao;
import app.di.NotificationDaoImpl;
import app.di.ShortcutDao;
import app.di.ShortcutDaoImpl;
import app.di.SimilarAppDao;
import app.di.StreamSink;
import app.di.SurveyDao;
import app.di.SurveyDaoImpl;
import app.di.ThumbnailCache;
import app.di.ThumbnailCacheImpl;
import app.di.TimelineDao;

/**
 * The implementation of {@link Database} that Room's annotation processor generates and the first commit
 * lacks (Room.databaseBuilder finds it by this name): the tables of schema version 54, as the DAOs' queries
 * and the migrations' CREATE TABLE statements give them, and one DAO of each kind.
 */
public final class Database_Impl extends Database {
    /**
     * Every table that Room tracks, drops and clears, Purchase included. SCHEMA creates ten of
     * these eleven tables (all but Purchase), so after a drop and rebuild the Purchase table is
     * left to onOpen.
     */
    private static final String[] TABLES = {
            "App", "Shortcut", "Widget", "Feed", "Oc", "CustomIcon", "Notification", "Survey", "SimilarApp",
            "ContextualProfile", "Purchase"};

    /** The purchase table (PurchaseManager's PurchaseDao); no migration creates it, so it is made where it is missing. */
    public static final String PURCHASE_TABLE = "CREATE TABLE IF NOT EXISTS `Purchase` (`purchase_token` TEXT NOT NULL, `sku` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `order_id` TEXT, `jwt` TEXT, `flags` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))";

    /**
     * The CREATE statements of schema version 54 (each table, then its indices). The migrations of older files
     * bring a database to these ({@code DatabaseSchemaUpgrade.kt}).
     */
    public static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `App` (`id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `user` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `icon_color` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `install_date` INTEGER NOT NULL, `added_to_db_date` INTEGER NOT NULL, `last_updated_date` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `store_cat` INTEGER NOT NULL, `categories` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `custom_icon_id` INTEGER, `label` TEXT NOT NULL, `normalized_label` TEXT NOT NULL, `icon` BLOB, PRIMARY KEY(`id`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `app_entity_pcu_index` ON `App` (`package_name`, `class_name`, `user`)",
            "CREATE TABLE IF NOT EXISTS `Shortcut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT, `launch_intents` TEXT, `categories` TEXT, `label` TEXT, `original_label` TEXT, `normalized_label` TEXT, `flags` INTEGER NOT NULL, `original_icon` BLOB, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL, `custom_icon_id` INTEGER, `icon` BLOB, `icon_not_badged` BLOB, `original_icon_color` INTEGER NOT NULL, `icon_color` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `Widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `user` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `alignment` INTEGER NOT NULL, `label` TEXT, `normalized_label` TEXT, `flags` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `Feed` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `item_index` INTEGER NOT NULL, `upload_timestamp` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`, `item_index`))",
            "CREATE TABLE IF NOT EXISTS `Oc` (`date` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `item_id` INTEGER, `item_type` INTEGER, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `CustomIcon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon_resource_name` TEXT, `icon_package_name` TEXT, `icon_class_name` TEXT, `source_ippn` TEXT, `launcher_ippn` TEXT, `flags` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `item_id` INTEGER, `item_type` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `Notification` (`key` TEXT NOT NULL, `package` TEXT NOT NULL, `user` INTEGER NOT NULL, `post_time` INTEGER NOT NULL, `reference_time` INTEGER NOT NULL, `removed_time` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `channel_id` TEXT, `parent_channel_id` TEXT, `channel_name` TEXT, `importance` INTEGER NOT NULL, `sentiment` INTEGER, `removed_reason` INTEGER NOT NULL, `category` TEXT, `shortcut_id` TEXT, `flags` INTEGER NOT NULL, PRIMARY KEY(`key`, `post_time`))",
            "CREATE TABLE IF NOT EXISTS `Survey` (`question_type` INTEGER NOT NULL, `question_reference` TEXT, `answer` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`question_type`, `timestamp`))",
            "CREATE TABLE IF NOT EXISTS `SimilarApp` (`original_app_package_name` TEXT NOT NULL, `similar_app_package_name` TEXT NOT NULL, `similar_app_index` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`original_app_package_name`, `similar_app_package_name`, `flags`))",
            "CREATE TABLE IF NOT EXISTS `ContextualProfile` (`feed_type` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `flags` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `last_trigger_time` INTEGER NOT NULL)"};

    /**
     * Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
     * object written by another thread. Each field stays null until its getter's first call.
     */
    private volatile TimelineDao saveSlots;
    private volatile ShortcutDao saveStore;
    private volatile StreamSink saveIndex;
    private volatile EntryWriter saveMetadata;
    private volatile DaoBase saveLog;
    private volatile SurveyDao saveSurvey;
    private volatile EventBus saveCache;
    private volatile AppDao saveQueue;
    private volatile SaveEventLog saveEvents;
    private volatile ThumbnailCache saveHandler;
    private volatile SaveListener saveListener;
    private volatile PurchaseDao purchaseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares version 54 with the file's user version to choose migrations. The last
        // argument is the identity hash that Room stores in its master table on creation and
        // checks on later opens, so changing it without a version change makes an existing file
        // fail to open.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(54) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs only on a new file. The unique index statement comes after its App table in
                // SCHEMA, and every table must stay ahead of its own indices for these statements
                // to succeed.
                for (String statement : SCHEMA) {
                    db.execSQL(statement);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this for a destructive reset, for example when no migration path
                // reaches 54. All eleven tables are dropped, createAllTables rebuilds ten of them,
                // and the onOpen that follows recreates Purchase.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Nothing more is needed on first creation: onOpen runs after the tables are created
            // and adds Purchase then.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes this a no-op on every open after the first. It must come
                // before the tracker starts, because TABLES names Purchase to the tracker.
                db.execSQL(PURCHASE_TABLE);
                mDatabase = db;
                // Sets up the tracker's bookkeeping on this connection so that writes to the
                // listed tables reach registered observers.
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports the schema as valid, with no message, so Room does not compare
                // the tables a migration leaves behind against SCHEMA. The DAOs' queries depend on
                // each migration producing exactly these columns itself.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dralalio.launcher.savesystem.Database.54");
        // The file name and the open-helper factory come from Room's configuration; the factory
        // builds the SQLite helper around this callback.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers registered by table name are notified for any name listed here. Registering
        // for a name missing from TABLES is rejected by the tracker.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since deleting
        // every row can take a while.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction, so a failing DELETE rolls back every table.
            // The finally block still runs in that case.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes the emptied pages back
            // to the main file. The cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller already
            // holds an outer one. In that case the file keeps its free pages until a later vacuum.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TimelineDao getSaveSlots() {
        // Double-checked locking: once the DAO is built, the unlocked read skips the lock. The
        // second check under the lock stops two threads that both saw null from each building a
        // NotificationDaoImpl.
        if (saveSlots == null) {
            synchronized (this) {
                if (saveSlots == null) {
                    saveSlots = new NotificationDaoImpl(this);
                }
            }
        }
        return saveSlots;
    }

    @Override
    public ShortcutDao getSaveStore() {
        // Same lazy pattern as above. Every getter locks on the database object itself, so first
        // calls to different getters briefly wait on one another.
        if (saveStore == null) {
            synchronized (this) {
                if (saveStore == null) {
                    saveStore = new ShortcutDaoImpl(this);
                }
            }
        }
        return saveStore;
    }

    @Override
    public StreamSink getSaveIndex() {
        if (saveIndex == null) {
            synchronized (this) {
                if (saveIndex == null) {
                    saveIndex = new SimilarAppDao(this);
                }
            }
        }
        return saveIndex;
    }

    @Override
    public EntryWriter getSaveMetadata() {
        if (saveMetadata == null) {
            synchronized (this) {
                if (saveMetadata == null) {
                    saveMetadata = new ActivityRecordDao(this);
                }
            }
        }
        return saveMetadata;
    }

    @Override
    public DaoBase getSaveLog() {
        if (saveLog == null) {
            synchronized (this) {
                if (saveLog == null) {
                    saveLog = new FeedDao(this);
                }
            }
        }
        return saveLog;
    }

    @Override
    public SurveyDao getSaveSurvey() {
        if (saveSurvey == null) {
            synchronized (this) {
                if (saveSurvey == null) {
                    saveSurvey = new SurveyDaoImpl(this);
                }
            }
        }
        return saveSurvey;
    }

    @Override
    public EventBus getSaveCache() {
        if (saveCache == null) {
            synchronized (this) {
                if (saveCache == null) {
                    saveCache = new EventBusImpl(this);
                }
            }
        }
        return saveCache;
    }

    @Override
    public AppDao getSaveQueue() {
        if (saveQueue == null) {
            synchronized (this) {
                if (saveQueue == null) {
                    saveQueue = new AppDaoImpl(this);
                }
            }
        }
        return saveQueue;
    }

    @Override
    public SaveEventLog getSaveEvents() {
        if (saveEvents == null) {
            synchronized (this) {
                if (saveEvents == null) {
                    saveEvents = new SaveEventLogImpl(this);
                }
            }
        }
        return saveEvents;
    }

    @Override
    public ThumbnailCache getSaveHandler() {
        if (saveHandler == null) {
            synchronized (this) {
                if (saveHandler == null) {
                    saveHandler = new ThumbnailCacheImpl(this);
                }
            }
        }
        return saveHandler;
    }

    @Override
    public SaveListener getSaveListener() {
        if (saveListener == null) {
            synchronized (this) {
                if (saveListener == null) {
                    saveListener = new SaveListenerImpl(this);
                }
            }
        }
        return saveListener;
    }

    @Override
    public PurchaseDao getPurchaseDao() {
        if (purchaseDao == null) {
            synchronized (this) {
                if (purchaseDao == null) {
                    purchaseDao = new Database2(this);
                }
            }
        }
        return purchaseDao;
    }
}
