/*
 * Builds a version-43 database file by hand, opens it through DatabaseInitializer, and checks the
 * upgraded file with raw SQL: the version is now 54 and the old rows appear in the new tables.
 * writeVersion43Database must run before initialize(), because it writes the file at the context's
 * path for "DataBase", the file the test expects the initializer to open. The test runs on
 * Dispatchers.IO inside runBlocking, so the upgrade happens off the main thread and the test still
 * waits for it.
 */
package app.di

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A version-43 database file (the *Entity tables) opened by DatabaseInitializer at version 54, its rows kept
 * (off the main thread, as the bootstrap's loader runs it: the snapshot reads the tables). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseUpgradeTest {
    @Test
    fun aVersion43FileReaches54WithItsRows() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        // The file exists at version 43 before the initializer opens it, so opening it starts from
        // that version rather than creating a new schema.
        writeVersion43Database(context)

        val database = DatabaseInitializer(context).initialize().database
        // Asking the open helper for writableDatabase opens the file, which is when SQLite's
        // stored version is compared and the upgrade runs.
        val db = database.openHelper.writableDatabase
        assertEquals(54, db.version)
        // From the AppEntity row, the package, the label, rank 2, app_type 4 (now read as
        // categories) and the one-byte icon x'01' must come through; custom_icon_id did not exist
        // in version 43 and is expected to be null.
        db.query("SELECT package_name, label, rank, categories, icon, custom_icon_id FROM App").use {
            assertTrue(it.moveToFirst())
            assertEquals("com.example.mail", it.getString(0))
            assertEquals("Mail", it.getString(1))
            assertEquals(2, it.getInt(2))
            assertEquals(4, it.getInt(3))
            assertEquals(1, it.getBlob(4).size)
            assertTrue(it.isNull(5))
        }
        // Feed 9 keeps its app and loses the other item; feed 24 is now feed 7.
        db.query("SELECT id, item_id, item_type, upload_timestamp FROM Feed ORDER BY id").use {
            // generateSequence reads one row per call and stops at the first null, which comes
            // when moveToNext runs past the last row.
            val rows = generateSequence { if (it.moveToNext()) listOf(it.getInt(0), it.getInt(1), it.getInt(2), it.getInt(3)) else null }.toList()
            // The old rows were (1,0,9,0), (5,2,9,1) and (1,0,24,0); only the two of type 0
            // remain, each as item_id 1, item_type 0 and upload_timestamp 0.
            assertEquals(listOf(listOf(7, 1, 0, 0), listOf(9, 1, 0, 0)), rows)
        }
        // The launch written to ItemInfoLaunchEntity as (1000, 1) is expected in Oc with its date
        // 1000 kept.
        db.query("SELECT date, item_id FROM Oc").use { assertTrue(it.moveToFirst()); assertEquals(1000L, it.getLong(0)) }
        // No icons existed before, so CustomIcon must be present, since a query on a missing table
        // throws, but empty.
        db.query("SELECT icon_class_name FROM CustomIcon").use { assertEquals(0, it.count) }
        database.close()
    }
}

/** Writes the app's database file as version 43 left it (the *Entity tables): an app, three feed rows and a launch. */
fun writeVersion43Database(context: Context) {
    // getDatabasePath only names the file; mkdirs creates its folder so openOrCreateDatabase can
    // make the file there, and use closes the database when the block ends.
    SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("DataBase").apply { parentFile!!.mkdirs() }, null).use {
        it.execSQL("CREATE TABLE AppEntity (id INTEGER PRIMARY KEY, package_name TEXT NOT NULL, class_name TEXT NOT NULL, user INTEGER NOT NULL, flags INTEGER NOT NULL, icon_color_vibrant INTEGER NOT NULL, version_code INTEGER NOT NULL, install_date INTEGER NOT NULL, added_to_db_date INTEGER NOT NULL, last_updated_date INTEGER NOT NULL, usage_rank INTEGER NOT NULL, rank INTEGER NOT NULL, app_type INTEGER NOT NULL, modified_icon BLOB NOT NULL, label TEXT NOT NULL, corrected_label TEXT NOT NULL)")
        // FeedEntity has no primary key, so the two rows with id 1 inserted below are accepted.
        it.execSQL("CREATE TABLE FeedEntity (id INTEGER NOT NULL, type INTEGER NOT NULL, feed_type INTEGER NOT NULL, feed_index INTEGER NOT NULL)")
        it.execSQL("CREATE TABLE ItemInfoLaunchEntity (date INTEGER PRIMARY KEY, id INTEGER NOT NULL)")
        // These three tables get no rows and only an id column.
        for (table in listOf("WidgetEntity", "NSCEntity", "ShortcutEntity")) it.execSQL("CREATE TABLE $table (id INTEGER PRIMARY KEY)")
        it.execSQL("INSERT INTO AppEntity VALUES (1, 'com.example.mail', 'com.example.mail.Main', 0, 0, 255, 7, 10, 11, 12, 3, 2, 4, x'01', 'Mail', 'mail')")
        it.execSQL("INSERT INTO FeedEntity VALUES (1, 0, 9, 0), (5, 2, 9, 1), (1, 0, 24, 0)")
        it.execSQL("INSERT INTO ItemInfoLaunchEntity VALUES (1000, 1)")
        // Setting version writes SQLite's user_version, the number an open helper compares with
        // its own version to decide on an upgrade.
        it.version = 43
    }
}
