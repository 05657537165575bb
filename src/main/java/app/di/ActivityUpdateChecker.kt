package app.di

import android.content.pm.PackageInfo
import android.os.UserHandle
import androidx.core.content.pm.PackageInfoCompat

/**
 * Decides whether ActivityUpdateTask rebuilds the stored row of an activity whose package changed,
 * or leaves it as it is.
 */
class ActivityUpdateChecker {
    companion object {
        /**
         * True when the stored row is out of date: the package was updated after the row was
         * written or has another version, the row was written before the last full rebuild
         * ([lastManualUpdate], DatabaseReinitializer's time), the profile's quiet mode changed
         * (flag 0x400, what AppEntityFactory sets for a quiet profile), or, with [refreshMarked],
         * the row is still marked suspended or unavailable (0x100, 0x200).
         */
        @JvmStatic
        fun shouldUpdate(
            stored: AppEntity,
            packageInfo: PackageInfo,
            user: UserHandle,
            quietMode: UserHandleHelper.UserHandleFilter,
            lastManualUpdate: Long,
            refreshMarked: Boolean,
        ): Boolean = shouldUpdate(stored.lastUpdatedDate, stored.versionCode, stored.flags, packageInfo, user, quietMode,
            lastManualUpdate, refreshMarked)

        /** The same test on the stored row's columns (CheckAppsParams.shouldKeep reads them from an AppSummary). */
        fun shouldUpdate(
            lastUpdatedDate: Long,
            versionCode: Long,
            flags: Int,
            packageInfo: PackageInfo,
            user: UserHandle,
            quietMode: UserHandleHelper.UserHandleFilter,
            lastManualUpdate: Long,
            refreshMarked: Boolean,
        ): Boolean {
            if (packageInfo.lastUpdateTime > lastUpdatedDate) return true
            if (PackageInfoCompat.getLongVersionCode(packageInfo) != versionCode) return true
            if (lastUpdatedDate < lastManualUpdate) return true
            val storedQuiet = (flags and 0x400) != 0
            if (storedQuiet != quietMode.matches(user)) return true
            return refreshMarked && (flags and 0x300) != 0
        }
    }
}
