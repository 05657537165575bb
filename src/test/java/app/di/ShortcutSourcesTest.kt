package app.di

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Process
import android.os.UserManager
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dralalio.launcher.savesystem.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sources the shortcut and icon refreshes read: the system's shortcuts as the launcher sees them
 * (ContextSerializer, for ShortcutUpdater and the nougat shortcut comparison) and a stored custom icon
 * by its id (ThumbnailCache.getById, for AppEntityFactory).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShortcutSourcesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, CustomIconTestDb::class.java).allowMainThreadQueries().build()
    private val launcherApps = shadowOf(context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps)
    private val resolver = ContextSerializer(context, null)
    private val user = Process.myUserHandle()
    private val serial = (context.getSystemService(Context.USER_SERVICE) as UserManager).getSerialNumberForUser(user)

    @After
    fun tearDown() = database.close()

    private fun publish(id: String) = launcherApps.addDynamicShortcut(
        ShortcutInfo.Builder(context, id).setShortLabel("Label $id").setIntent(Intent(Intent.ACTION_VIEW)).build()
    )

    @Test
    fun withoutTheHostPermissionTheLauncherSeesNoShortcuts() {
        launcherApps.setHasShortcutHostPermission(false)
        publish("compose")

        assertTrue(resolver.getShortcuts(context.packageName, user).isEmpty())
        assertTrue(resolver.getInstalledEntries().isEmpty())
    }

    @Test
    fun aPackagesShortcutsComeWithTheirUserAndAsKeyRows() {
        launcherApps.setHasShortcutHostPermission(true)
        publish("compose")
        publish("inbox")

        val shortcuts = resolver.getShortcuts(context.packageName, user)
        assertEquals(listOf("compose", "inbox"), shortcuts.map { it.id })
        assertEquals(listOf(serial, serial), shortcuts.map { it.serialNumber })
        assertEquals("Label compose", shortcuts[0].title)
        assertTrue(resolver.getShortcuts("com.example.other", user).isEmpty())

        // A key carries the time the system last changed the shortcut, as the table stores it.
        val changed = shortcuts[0].timestamp
        val keys = resolver.getInstalledEntries()
        assertEquals(
            listOf(
                ShortcutKey("compose", changed, context.packageName, serial, 0),
                ShortcutKey("inbox", shortcuts[1].timestamp, context.packageName, serial, 0),
            ),
            keys,
        )
        // The comparison reads a key by its own names: shortcut id, package, user, change time.
        assertEquals("compose", keys[0].packageName())
        assertEquals(context.packageName, keys[0].networkSecurityConfig())
        assertEquals(serial, keys[0].hasNetworkSecurityConfig())
        assertEquals(changed, keys[0].cleartextPermitted())
    }

    @Test
    fun aStoredCustomIconIsReadBackByItsId() {
        val icons = ThumbnailCacheImpl(database)
        val id = icons.insert(
            IconEntity(0L, ItemKey(12, 0), "com.example.mail.Main", "com.example.mail", "ic_mail", "com.example.pack", "com.example.pack", 1, 500L)
        )

        val icon = icons.getById(id)!!
        assertEquals(id, icon.id)
        assertEquals(ItemKey(12, 0), icon.itemKey)
        assertEquals("com.example.mail.Main", icon.iconClassName)
        assertEquals("com.example.mail", icon.iconPackageName)
        assertEquals("ic_mail", icon.iconResourceName)
        assertEquals("com.example.pack", icon.sourceIppn)
        assertEquals(1, icon.flags)
        assertEquals(500L, icon.timestamp)
        assertNull(icons.getById(id + 1))
    }
}

/** A database with only the CustomIcon table, as schema 54 has it. */
abstract class CustomIconTestDb : Database()

class CustomIconTestDb_Impl : CustomIconTestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS `CustomIcon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`icon_resource_name` TEXT, `icon_package_name` TEXT, `icon_class_name` TEXT, `source_ippn` TEXT, " +
                    "`launcher_ippn` TEXT, `flags` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `item_id` INTEGER, " +
                    "`item_type` INTEGER)"
            )
            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "CustomIcon")
    override fun clearAllTables() = openHelper.writableDatabase.execSQL("DELETE FROM CustomIcon")
    override fun getSaveHandler(): ThumbnailCache = ThumbnailCacheImpl(this)
    override fun getSaveQueue() = throw UnsupportedOperationException()
    override fun getSaveSlots() = throw UnsupportedOperationException()
    override fun getSaveStore() = throw UnsupportedOperationException()
    override fun getSaveIndex() = throw UnsupportedOperationException()
    override fun getSaveMetadata() = throw UnsupportedOperationException()
    override fun getSaveLog() = throw UnsupportedOperationException()
    override fun getSaveSurvey() = throw UnsupportedOperationException()
    override fun getSaveCache() = throw UnsupportedOperationException()
    override fun getSaveEvents() = throw UnsupportedOperationException()
    override fun getSaveListener() = throw UnsupportedOperationException()
}
