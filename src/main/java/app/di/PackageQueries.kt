package app.di

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/**
 * The package manager's look-ups the launcher makes, with the flags API 33 takes as objects.
 */
object PackageQueries {

    /** The app's info; with [includeDisabled] a disabled app is found too. Throws NameNotFoundException. */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(packageManager: PackageManager, packageName: String, includeDisabled: Boolean): ApplicationInfo {
        val flags = if (includeDisabled) PackageManager.MATCH_DISABLED_COMPONENTS else 0
        return if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
        } else {
            packageManager.getApplicationInfo(packageName, flags)
        }
    }

    /** The installed package's info, or null when no such package is installed. */
    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String): PackageInfo? {
        return try {
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * The activities that answer the intent; [defaultOnly] keeps those of the DEFAULT category,
     * [systemOnly] those of system apps.
     */
    @JvmStatic
    @JvmOverloads
    fun queryActivities(
        packageManager: PackageManager,
        intent: Intent,
        defaultOnly: Boolean = false,
        systemOnly: Boolean = false,
    ): List<ResolveInfo> {
        val flags = if (defaultOnly) PackageManager.MATCH_DEFAULT_ONLY else 0
        val activities = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
        } else {
            packageManager.queryIntentActivities(intent, flags)
        }
        return if (systemOnly) {
            activities.filter { (it.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }
        } else {
            activities
        }
    }
}
