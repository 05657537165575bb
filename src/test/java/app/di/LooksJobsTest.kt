package app.di

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.settings.SettingsActivity
import org.robolectric.annotation.Config
import dralalio.launcher.R
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.findAll
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The looks part's jobs (issue 11): icon packs, icon shapes, wallpaper colours, started where the program starts them. */
@RunWith(RobolectricTestRunner::class)
class LooksJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetStart()

    // J59: an icon pack app's "apply" request (ApplyIconPackActivity, extra packageName) asks, and Apply selects the pack
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pack's icon is drawn through the icon cache (IconScaler's alpha bitmap)
    fun anIconPackAppsApplyRequestSelectsThePack() {
        val koin = startLauncher()
        // the user went through the first-run setup (FavoritesSetupPage stores its end), so other pages stay open
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        val pack = ComponentName("com.example.pack", "com.example.pack.Themes")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pack.packageName; applicationInfo = ApplicationInfo().apply { packageName = pack.packageName }
        })
        shadowOf(app.packageManager).setApplicationIcon(pack.packageName, ColorDrawable(Color.RED))
        shadowOf(app.packageManager).addActivityIfNotPresent(pack)
        shadowOf(app.packageManager).addIntentFilterForActivity(pack, IntentFilter("org.adw.launcher.THEMES"))
        val intent = Intent(app, ApplyIconPackActivity::class.java).putExtra("packageName", pack.packageName)
        val activity = Robolectric.buildActivity(ApplyIconPackActivity::class.java, intent).setup().get()
        awaitMain { activity.window.decorView.findViewById<View>(R.id.button_positive) != null }
        activity.window.decorView.findViewById<View>(R.id.button_positive).performClick()
        awaitMain { activity.isFinishing }
        assertEquals(pack.packageName, koin.get<CoroutineScopeHolder>().getIconPackPackage())
    }

    // J62: Look, "Icon shape", "Circle" is stored as the shape the icons take (IconShapeManager applies it)
    @Test
    @Config(qualifiers = "w400dp-h4000dp") // a tall screen shows every row
    fun iconShapePickedInTheLookPageIsStored() {
        val koin = startLauncher()
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        listOf("Look", "Icon shape", "Circle").forEach { settings.tap(it) }
        @Suppress("DEPRECATION") settings.onBackPressed()
        awaitMain { koin.get<IconShapeManager>().getIconShape() == 2 }
        assertEquals(2, koin.get<IconShapeManager>().getIconShape())
    }

    private fun Activity.tap(text: String) {
        awaitMain { findAll(window.decorView, text).isNotEmpty() }
        var row: View = findAll(window.decorView, text).let { all -> all.firstOrNull { it.hasOnClickListeners() } ?: all.first() }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }
}
