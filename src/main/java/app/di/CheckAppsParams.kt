package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.UserHandle
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * What CheckAppsChangedTask (J06's check of all apps) compares: the stored App rows ([recordStore]) with the
 * launchable activities of every profile ([launcherApps]), each keyed by component and user serial ([userHelper]).
 */
class CheckAppsParams(
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val recordStore: AppDao,
    @JvmField val launcherApps: ActivityInfoResolver,
    @JvmField val userHelper: UserHandleHelper,
) {
    /**
     * The check's answer: the activities to add or read again ([upsert]), and the stored rows whose activity is gone:
     * [disable] (an unmarked row), [hide] (suspended for 3 days), [remove] (unavailable for 2 weeks);
     * [externalMissing]: a gone app was on removable storage that isn't mounted.
     */
    class Result(
        @JvmField val upsert: Set<ComponentUserKey>,
        @JvmField val remove: Set<ComponentUserKey>,
        @JvmField val disable: Set<ComponentUserKey>,
        @JvmField val hide: Set<ComponentUserKey>,
        @JvmField val externalMissing: Boolean,
    ) {
        /**
         * Each set as the package change of its kind, in ItemRepository's order (the marks that CachedEntryLoader and
         * ItemLoadTask set are the ones the check reads back: 0x100 suspended, 0x200 unavailable); empty sets left out.
         * The loaders take whole packages: a gone activity of a package that is still [installed] makes it an UPSERT,
         * where ActivityUpdateTask drops the activity's row and keeps the others.
         */
        fun changes(installed: Set<PackageUser>): List<Pair<Set<PackageUser>, ActivityInfoResolver.ChangeType>> {
            val gone = listOf(
                disable to ActivityInfoResolver.ChangeType.SUSPEND,
                hide to ActivityInfoResolver.ChangeType.UNAVAILABLE,
                remove to ActivityInfoResolver.ChangeType.REMOVE,
            ).map { (keys, type) -> packages(keys) to type }
            val changed = packages(upsert).apply { gone.forEach { (users, _) -> users.filterTo(this) { it in installed } } }
            return (listOf(changed to ActivityInfoResolver.ChangeType.UPSERT) +
                gone.map { (users, type) -> users.filterNotTo(LinkedHashSet()) { it in installed } to type })
                .filter { it.first.isNotEmpty() }
        }

        private fun packages(keys: Set<ComponentUserKey>) =
            keys.mapTo(LinkedHashSet()) { PackageUser(it.component.packageName, it.userId) }
    }

    companion object {
        /** Whether an installed activity's stored row is read again: ActivityUpdateChecker's test on its columns. */
        fun shouldKeep(
            record: AppSummary,
            packageInfo: PackageInfo,
            user: UserHandle,
            quietMode: UserHandleHelper.UserHandleFilter,
            lastManualUpdate: Long,
            refreshMarked: Boolean,
        ): Boolean = ActivityUpdateChecker.shouldUpdate(record.startTime, record.deadline, record.priority, packageInfo,
            user, quietMode, lastManualUpdate, refreshMarked)

        /**
         * Runs the check on IO, then hands each set of its answer to [listener] on the main thread: what
         * ActivityInfoResolver.reload does (a start after the first, a work profile added or removed).
         */
        @JvmStatic
        fun check(context: Context, launcherApps: ActivityInfoResolver, listener: ActivityInfoResolver.SyncListener) {
            val koin = GlobalContext.get()
            val params = CheckAppsParams(context, koin.get(), koin.get<Database>().saveQueue, launcherApps, koin.get())
            koin.get<CoroutineScope>().launch {
                @Suppress("UNCHECKED_CAST")
                val task = CheckAppsChangedTask(params, null) as suspend CoroutineScope.() -> Result
                val result = withContext(Dispatchers.IO, task)
                val installed = withContext(Dispatchers.IO) {
                    launcherApps.activities.mapTo(HashSet()) { PackageUser(it.componentName.packageName, params.userHelper.getUserSerial(it.user)) }
                }
                for ((changes, type) in result.changes(installed)) listener.onChange(changes, type)
            }
        }
    }
}
