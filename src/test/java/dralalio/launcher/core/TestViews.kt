package dralalio.launcher.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import app.di.TextSection
import androidx.recyclerview.widget.RecyclerView
import app.di.ItemKey
import app.di.LauncherModel
import app.di.Navigator
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import org.koin.core.Koin
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread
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
    startLauncherAfterSetup()
    return Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
}

/**
 * The settings as a user opens them from home: a long press on the HOME activity's background starts them, home pauses
 * while they come up and stops once they show, as a device does.
 */
fun openSettingsFromHome(): SettingsActivity {
    startLauncherAfterSetup()
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
    home.get().rootLayout.performLongClick()
    val intent = shadowOf(home.get()).nextStartedActivity
    home.pause()
    val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    home.stop()
    return settings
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

/** An app is installed while the launcher runs: the system tells LauncherApps' callbacks. */
fun installApp(pkg: String, label: String = pkg.substringAfterLast('.')) {
    val app = RuntimeEnvironment.getApplication()
    val info = shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(pkg, "$pkg.Main"))
    info.nonLocalizedLabel = label
    shadowOf(app.packageManager).addIntentFilterForActivity(info.componentName,
        IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    val launcherInfo = LauncherActivityInfo::class.java.getDeclaredConstructor(Context::class.java, LauncherActivityInfoInternal::class.java)
        .apply { isAccessible = true }
        .newInstance(app, LauncherActivityInfoInternal(info, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle()))
    shadowOf(app.getSystemService(LauncherApps::class.java)).apply { addActivity(Process.myUserHandle(), launcherInfo); notifyPackageAdded(pkg) }
}

/** Installs an app labelled [label] while the launcher runs and picks it as the only favourite of the home list. */
fun addFavouriteApp(koin: Koin, pkg: String, label: String) {
    installApp(pkg, label)
    settle(); settle()
    val ids = mutableListOf<Int>()
    thread { koin.get<Database>().saveQueue.getAll().mapTo(ids) { it.id } }.join()
    koin.get<Navigator>().favorites().setItems(ids.mapNotNull { koin.get<LauncherModel>().findItem(ItemKey(it, 0)) }, false)
    settle(); settle()
}

/** The shown home list row titled [label], the list laid out on a phone's screen. */
fun HomeActivity.homeRow(label: String): View {
    val list = findViewById<RecyclerView>(R.id.recycler_view).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
    return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.header_text_view)?.text?.toString() == label }
}

/** A finger on home's alphabet scrollbar ([action]: down, move, up) at the section marked [text] (null: the star above). */
fun HomeActivity.touchScrollbar(action: Int, text: String?) {
    val sections = appsRepository.sections
    val track = appsRepository.trackRect
    val index = if (text == null) 0 else sections.indexOfFirst { (it.item as? TextSection)?.text == text }
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, track.centerX(),
        track.top + (index + 0.5f) * track.height() / sections.size, 0))
    settle()
}

/** The HOME activity opened by a secret-command link with this install's key (its confirmation skipped), as a user sends one. */
fun openCommandLink(prefs: SharedPreferences, command: String): HomeActivity {
    prefs.edit().putString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", "salt").commit()
    val link = android.net.Uri.parse("niagara://secret-command?cmd=$command&key=${java.util.Objects.hash(command, "salt")}")
    return Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
}
