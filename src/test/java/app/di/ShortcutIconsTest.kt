/*
 * Checks DatabaseSaveManager's icon-colour lookup and icon choice against an in-memory Room
 * database, with App rows written by raw SQL so each test sets the stored icon_color directly.
 */
package app.di

import android.graphics.Color
import android.net.Uri
import androidx.room.Room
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
    private val database = Room.inMemoryDatabaseBuilder(context, Database::class.java).allowMainThreadQueries().build()
    /**
     * The UserHandleHelper is a dynamic proxy that answers getCurrentTime with 0 and throws
     * UnsupportedOperationException for any other method, so a call to any other method fails the
     * test.
     */
    private val user = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserHandleHelper::class.java)) { _, method, _ ->
        if (method.name == "getCurrentTime") 0L else throw UnsupportedOperationException(method.name)
    } as UserHandleHelper
    private val icons = DatabaseSaveManager(context, database, user)

    @After
    fun tearDown() = database.close()

    /**
     * The id is COUNT(*) + 1, so the first insert gets id 1 and the second gets id 2; all other
     * columns are zero or empty.
     */
    private fun storeColor(pkg: String, color: Int) =
        database.openHelper.writableDatabase.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, rank, label, normalized_label) VALUES ((SELECT COUNT(*) + 1 FROM App), ?, '', 0, 0, ?, 0, 0, 0, 0, 0, 0, 0, 0, '', '')", arrayOf<Any>(pkg, color))

    @Test
    fun actionsGetBadgesAndTheAppsColourIsUsedUnlessUnset() {
        storeColor("com.example.mail", 0xFF2196F3.toInt())
        storeColor("com.example.plain", 0)
        assertEquals(0xFF2196F3.toInt(), icons.resolveColor("com.example.mail"))
        // A stored colour of 0 resolves to null, the same as a package with no row, so 0 counts as
        // unset.
        assertNull(icons.resolveColor("com.example.plain"))
        assertNull(icons.resolveColor("com.example.unknown"))
        assertTrue(icons.getActionIcon("sms", "com.example.mail") is BadgeDrawable)
        // An unknown action must throw SwitchCaseException; if the call returns, the
        // AssertionError below escapes because the catch takes only SwitchCaseException.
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
        // The leading blanks are skipped and the letter is upper-cased, so "  inbox" gives 'I';
        // the tile's second colour is the package's stored RED.
        val tile = icons.resolveDrawable(null, "  inbox", "com.example.mail") as LetterDrawable
        assertEquals('I', tile.letter)
        assertEquals(Color.RED, tile.colors.second)
        // A resource that does not resolve, together with a blank title, leaves only the link
        // badge.
        assertTrue(icons.resolveDrawable(Uri.parse("android.resource://dralalio.launcher/drawable/no_such_icon"), " ", null) is BadgeDrawable)
    }
}
