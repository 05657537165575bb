/*
 * Exercises ContextSerializer against Robolectric's shadow LauncherApps and ThumbnailCacheImpl
 * against an in-memory Room database. Shortcuts are published as dynamic shortcuts of the test
 * app's own package. The shadow's host-permission flag decides whether the resolver sees them at
 * all. The current user's serial number is the value that every resolved shortcut and key must
 * carry.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Process
import android.os.UserManager
import androidx.room.Room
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
    private val database = Room.inMemoryDatabaseBuilder(context, Database::class.java).allowMainThreadQueries().build()
    /**
     * The shadow lets a test publish shortcuts and switch the host permission without a real
     * system service.
     */
    private val launcherApps = shadowOf(context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps)
    private val resolver = ContextSerializer(context, null)
    private val user = Process.myUserHandle()
    /**
     * This is the expected serialNumber for both shortcuts and both keys in the second test.
     */
    private val serial = (context.getSystemService(Context.USER_SERVICE) as UserManager).getSerialNumberForUser(user)

    @After
    fun tearDown() = database.close()

    /**
     * Building a ShortcutInfo needs a short label and an intent; only the id and the "Label <id>"
     * text differ between calls.
     */
    private fun publish(id: String) = launcherApps.addDynamicShortcut(
        ShortcutInfo.Builder(context, id).setShortLabel("Label $id").setIntent(Intent(Intent.ACTION_VIEW)).build()
    )

    @Test
    fun withoutTheHostPermissionTheLauncherSeesNoShortcuts() {
        launcherApps.setHasShortcutHostPermission(false)
        publish("compose")

        assertTrue(resolver.getShortcuts(context.packageName, user).isEmpty())
        // Without the permission, the key listing used by the comparison is empty too, not just
        // the per-package query.
        assertTrue(resolver.getInstalledEntries().isEmpty())
    }

    @Test
    fun aPackagesShortcutsComeWithTheirUserAndAsKeyRows() {
        launcherApps.setHasShortcutHostPermission(true)
        publish("compose")
        publish("inbox")

        val shortcuts = resolver.getShortcuts(context.packageName, user)
        // Shortcuts come back in publishing order, which both this list and the key list below
        // depend on.
        assertEquals(listOf("compose", "inbox"), shortcuts.map { it.id })
        assertEquals(listOf(serial, serial), shortcuts.map { it.serialNumber })
        assertEquals("Label compose", shortcuts[0].title)
        // Even with the permission, another package's query yields no shortcuts.
        assertTrue(resolver.getShortcuts("com.example.other", user).isEmpty())

        // A key carries the time the system last changed the shortcut, as the table stores it.
        val changed = shortcuts[0].timestamp
        // The keys are built from the same two shortcuts, in the same order, with a last field of
        // 0.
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
        // The entity is built with id 0, and the value returned by insert is used as its id from
        // then on.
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
        // Asking for an id that has no row returns null instead of throwing.
        assertNull(icons.getById(id + 1))
    }
}
