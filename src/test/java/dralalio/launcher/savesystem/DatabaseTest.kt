/*
 * Exercises the Room Database class on a fresh in-memory instance that is built before each test
 * and closed after it, so no rows carry over between tests. One test reads sqlite_master for the
 * table names and the open database's version. The others insert rows through the DAOs reached
 * from db and read them back through the same DAO's queries. They check generated ids, lookups by
 * key or range, and the queries that hide, show, clear or delete rows. All calls run on the test
 * thread, which the builder's main-thread permission allows.
 */
package dralalio.launcher.savesystem

import androidx.room.Room
import app.di.ActivityRecord
import app.di.AppEntity
import app.di.AppEntry
import app.di.FeedItem
import app.di.IconEntity
import app.di.ItemKey
import app.di.NotificationEntity
import app.di.ShortcutRecord
import app.di.SurveyEntity
import app.di.WidgetSnapshot
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's Room database (Database_Impl, schema 54): its tables and a row through each table's DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseTest {
    private lateinit var db: Database

    @Before
    fun setUp() {
        // In-memory, so nothing reaches disk; without allowMainThreadQueries Room rejects queries
        // made on the main thread, where Robolectric runs the test.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun theTablesOfSchema54Exist() {
        val tables = mutableSetOf<String>()
        // Only containment is checked below, so extra tables in sqlite_master, such as Room's own
        // bookkeeping table, don't fail the test.
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use {
            while (it.moveToNext()) tables.add(it.getString(0))
        }
        for (table in listOf("App", "Shortcut", "Widget", "Feed", "Oc", "CustomIcon", "Notification", "Survey",
                "SimilarApp", "ContextualProfile")) {
            assertTrue("no table $table in $tables", table in tables)
        }
        // Room opens the database with the version declared for Database as its SQLite version.
        assertEquals(54, db.openHelper.readableDatabase.version)
    }

    @Test
    fun eachTableKeepsARowAsItsDaoStoresIt() = runBlocking {
        // App: a new row (id 0) gets the next id; found again by its component.
        val app = AppEntity(0, "com.example.mail", "com.example.mail.Main", 0L, 1, 0xff0000, 7L, 10L, 11L, 12L,
            3, 2, 4L, 5, null).apply { label = "Mail"; normalizedLabel = "mail" }
        val appId = db.saveQueue.insertApp(app)
        val storedApp = db.saveQueue.getByComponent("com.example.mail", "com.example.mail.Main", 0L)
        // insertApp returns the row id as a Long while the entity's id is an Int, hence the
        // conversion.
        assertEquals(appId, storedApp.id.toLong())
        assertEquals("Mail", storedApp.label)
        assertEquals(7L, storedApp.versionCode)

        // Shortcut: inserted, then read by its row id and by (package, shortcut id, user).
        val shortcut = ShortcutRecord(0, "com.example.mail", null, 0L, "compose", "intent:#Intent;end", null,
            "Compose", "Compose", "compose", 2, null, 100L, 0, 0, 0, 0, null, "Compose a mail", 1, null)
        // insert returns a Long row id, but getById and findShortcutId take an Int.
        val shortcutId = db.saveStore.insert(shortcut).toInt()
        assertEquals("compose", db.saveStore.getById(shortcutId).shortcutId)
        assertEquals(shortcutId, db.saveStore.findShortcutId("com.example.mail", "compose", 0L))
        assertEquals(listOf(shortcutId), db.saveStore.pinned.map { (it as ShortcutRecord).id })

        // Feed: an item of feed (1, 3) and its item key.
        db.saveLog.insertItems(arrayListOf(FeedItem(1, 3, ItemKey(appId.toInt(), 0), 0, 0L, 0)))
        val feed = db.saveLog.getItemsByKey(1, 3)
        assertEquals(1, feed.size)
        // ItemKey(appId, 0) ties the feed item to the app row, and subId reads back that first
        // argument.
        assertEquals(appId.toInt(), (feed[0] as FeedItem).infoId.subId)

        // Oc: a launch of the app, by date range.
        db.saveMetadata.insert(ActivityRecord(1_000L, 60, 5_000, ItemKey(appId.toInt(), 0), 0))
        // The range 0 to 2000 holds the record's first argument, 1000; the duration and item come
        // from its third and fourth arguments.
        val launches = db.saveMetadata.getInRange(0L, 2_000L)
        assertEquals(1, launches.size)
        assertEquals(5_000, launches[0].duration)
        assertEquals(appId.toInt(), launches[0].item.subId)

        // Notification: a posted notification, read back after its post time.
        db.saveSlots.save(NotificationEntity("0|com.example.mail|1", "com.example.mail", 0L, 500L, 500L, 0L, 60,
            "mail", null, "Mail", 3, null, 0, "email", null, 0))
        // findAfter(0) returns the notification because its times, 500, come after 0.
        assertEquals(listOf("0|com.example.mail|1"), db.saveSlots.findAfter(0L).map { it.key })

        // Survey: an answer of question type 2, by time range; clearing it empties type 2.
        db.saveSurvey.insertSurvey(SurveyEntity(2, "phone-overuse", 1, 3_000L, 60, 0))
        assertEquals(1, db.saveSurvey.hasTypeTwoSurvey())
        // The range 0 to 5000 holds the answer's 3000, and position reads back the third argument,
        // 1.
        assertEquals(1, (db.saveSurvey.getSurveysBetween(0L, 5_000L)[0] as SurveyEntity).position)
        db.saveSurvey.clearSurveys()
        assertEquals(0, db.saveSurvey.hasTypeTwoSurvey())

        // SimilarApp: the backend's similar apps of an app.
        db.saveIndex.insertSimilarApps(listOf(AppEntry(0, 0, 9L, "com.example.mail", "com.example.inbox")))
        // The lookup matches the entry's first package name and returns the second.
        assertEquals(listOf("com.example.inbox"), db.saveIndex.getSimilarApps("com.example.mail").map { it.similarAppPackageName })
    }

    @Test
    fun aNewWidgetRowGetsItsIdOnInsert() {
        val widget = WidgetSnapshot(0, "com.example.clock", "com.example.clock.Widget", 0L, 42L, 4, "Clock",
            "clock", 100, 120, 0)
        val id = db.saveEvents.insert(widget)
        // The widget went in with id 0, so a nonzero id shows the key was generated, and the
        // checks below show it lands in widgetId.
        assertNotEquals(0L, id)
        val stored = db.saveEvents.all.single()
        assertEquals(id.toInt(), stored.widgetId)
        assertEquals(42L, stored.itemId)
        assertArrayEquals(intArrayOf(id.toInt()), db.saveEvents.queryIds("com.example.clock", 0L))
    }

    @Test
    fun aCustomIconOfAnotherLauncherPackIsHiddenUntilThatPackIsBack() {
        val icon = IconEntity(0L, ItemKey(5, 0), null, "com.example.pack", "ic_mail", "com.example.pack",
            "com.example.pack", 1, 1_000L)
        val id = db.saveHandler.insert(icon)
        assertEquals("ic_mail", db.saveHandler.getById(id).iconResourceName)
        assertEquals(listOf("com.example.pack"), db.saveHandler.sourcePacks)
        // The count is the one stored icon, whose pack differs from the given one; once hidden,
        // its pack drops out of sourcePacks.
        assertEquals(1, db.saveHandler.hideOtherLauncher("com.example.otherpack"))
        assertEquals(emptyList<String>(), db.saveHandler.sourcePacks)
        // Showing the icon's own pack brings that one row back.
        assertEquals(1, db.saveHandler.showLauncher("com.example.pack"))
        assertEquals(listOf("com.example.pack"), db.saveHandler.sourcePacks)
        // The arguments come in the opposite order to ItemKey(5, 0), the icon's key.
        db.saveHandler.deleteByItem(0, 5)
        assertNull(db.saveHandler.getById(id))
    }
}
