package app.di

import android.graphics.Color
import android.net.Uri
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.SwitchCaseException
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J41/J42: the icons of contact actions and shortcut results, tinted by the app's stored icon colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShortcutIconsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, IconColorTestDb::class.java).allowMainThreadQueries().build()
    private val user = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserHandleHelper::class.java)) { _, method, _ ->
        if (method.name == "getCurrentTime") 0L else throw UnsupportedOperationException(method.name)
    } as UserHandleHelper
    private val icons = DatabaseSaveManager(context, database, user)

    @After
    fun tearDown() = database.close()

    private fun storeColor(pkg: String, color: Int) =
        database.openHelper.writableDatabase.execSQL("INSERT INTO App (package_name, user, icon_color) VALUES (?, 0, ?)", arrayOf<Any>(pkg, color))

    @Test
    fun actionsGetBadgesAndTheAppsColourIsUsedUnlessUnset() {
        storeColor("com.example.mail", 0xFF2196F3.toInt())
        storeColor("com.example.plain", 0)
        assertEquals(0xFF2196F3.toInt(), icons.resolveColor("com.example.mail"))
        assertNull(icons.resolveColor("com.example.plain"))
        assertNull(icons.resolveColor("com.example.unknown"))
        assertTrue(icons.getActionIcon("sms", "com.example.mail") is BadgeDrawable)
        try {
            icons.getActionIcon("fax", null)
            throw AssertionError("an unknown action has no icon")
        } catch (expected: SwitchCaseException) {
        }
    }

    @Test
    fun aShortcutIconComesFromItsUriElseALetterTileElseTheLinkBadge() {
        storeColor("com.example.mail", Color.RED)
        val fromUri = icons.resolveDrawable(Uri.parse("android.resource://dralalio.launcher/drawable/ic_mail"), "Inbox", null)
        assertTrue(fromUri !is LetterDrawable && fromUri !is BadgeDrawable)
        val tile = icons.resolveDrawable(null, "  inbox", "com.example.mail") as LetterDrawable
        assertEquals('I', tile.letter)
        assertEquals(Color.RED, tile.colors.second)
        assertTrue(icons.resolveDrawable(Uri.parse("android.resource://dralalio.launcher/drawable/no_such_icon"), " ", null) is BadgeDrawable)
    }
}

/** A database with only the App table's columns that the icon colour lookup reads. */
abstract class IconColorTestDb : Database()

class IconColorTestDb_Impl : IconColorTestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) =
                db.execSQL("CREATE TABLE App (package_name TEXT NOT NULL, user INTEGER NOT NULL, icon_color INTEGER)")
            override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "App")
    override fun clearAllTables() = openHelper.writableDatabase.execSQL("DELETE FROM App")
    override fun getSaveQueue(): AppDao = AppDaoImpl(this)
    override fun getSaveSlots() = throw UnsupportedOperationException()
    override fun getSaveStore() = throw UnsupportedOperationException()
    override fun getSaveIndex() = throw UnsupportedOperationException()
    override fun getSaveMetadata() = throw UnsupportedOperationException()
    override fun getSaveLog() = throw UnsupportedOperationException()
    override fun getSaveSurvey() = throw UnsupportedOperationException()
    override fun getSaveCache() = throw UnsupportedOperationException()
    override fun getSaveEvents() = throw UnsupportedOperationException()
    override fun getSaveHandler() = throw UnsupportedOperationException()
    override fun getSaveListener() = throw UnsupportedOperationException()
}
