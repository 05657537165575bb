package app.di

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The installed icon packs (PackageQuery, built by ContextWrapperFactory): the packages that
 * answer one of the intents icon packs declare for launchers, and the app's own dots pack
 * ("~dots~"), sorted by label after it.
 */
class AppContextWrapper(private val context: Context) : PackageQuery {

    override fun resolve(pm: PackageManager, pkg: String): IconPackDescriptor? {
        if (pkg == DOTS_PACK) {
            return IconPackDescriptor(DOTS_PACK, context.getString(R.string.icon_pack_dots), 0L)
        }
        return try {
            val info = pm.getPackageInfo(pkg, 0)
            val label = info.applicationInfo?.loadLabel(pm)?.toString() ?: pkg
            IconPackDescriptor(pkg, label, PackageInfoCompat.getLongVersionCode(info))
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    override suspend fun loadIconPacks(): List<IconPackDescriptor> = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        val packages = LinkedHashSet<String>()
        for (action in ICON_PACK_ACTIONS) {
            pm.queryIntentActivities(Intent(action), 0).mapTo(packages) { it.activityInfo.packageName }
        }
        val packs = packages.mapNotNull { resolve(pm, it) }.sortedBy { it.label.lowercase() }
        listOfNotNull(resolve(pm, DOTS_PACK)) + packs
    }

    companion object {
        const val DOTS_PACK = "~dots~"

        /** The intents by which icon packs make themselves known to launchers. */
        val ICON_PACK_ACTIONS = listOf(
            "org.adw.launcher.THEMES",
            "com.gau.go.launcherex.theme",
            "com.novalauncher.THEME",
            "com.anddoes.launcher.THEME"
        )
    }
}
