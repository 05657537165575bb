package dralalio.launcher.core

import android.app.Activity
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.settings.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings activity as a user who went through the first-run setup opens it (FavoritesSetupPage stores its end). */
fun openSettings(): SettingsActivity {
    startLauncher().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
    return Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
}

/** Taps the shown row with [text] (the nearest clickable view around it) and lets the job's steps run. */
fun Activity.tap(text: String) {
    shadowOf(Looper.getMainLooper()).idle()
    var row: View = findAll(window.decorView, text).let { all -> all.firstOrNull { it.hasOnClickListeners() } ?: all.firstOrNull() } ?: error("no \"$text\" in " + texts(window.decorView))
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
    settle()
}

/** Lets the jobs' IO work finish and their main-thread steps run. */
fun settle() = repeat(20) {
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}

fun find(view: View, text: String): View? = findAll(view, text).firstOrNull()

fun findAll(view: View, text: String): List<View> = when {
    view is TextView && view.text.toString() == text && view.isShown -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), text) }
    else -> emptyList()
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
