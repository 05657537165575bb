/*
 * Reconciles the stored shortcut entries of each package and user with the entries the shortcut
 * source reports now, all inside one transaction block. The constructor can start this on the
 * given coroutine scope; otherwise a caller invokes updateShortcuts. A stored entry that matches a
 * reported one by package and id is rebuilt when its type or flags differ or forceUpdate is set.
 * Stored entries with no match are removed by item key, and reported entries left unmatched are
 * added as new items.
 */
package app.di

import android.database.SQLException
import app.di.ErrorReporter.reportError
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope as CoroutineScope3
import kotlinx.coroutines.launch
import timber.log.Timber
// The transaction runner handed over by LauncherMigration is the item model
import app.di.ModelApi as ShortcutTransactionRunner

class ShortcutUpdater(startUpdate: Boolean, val forceUpdate: Boolean, val packages: Set<PackageUser>, database: Database, coroutineScope: CoroutineScope3, entityMapperProvider: ClockProvider, val shortcutStore: ActivityInfoResolver, val launcherContext: UserHandleHelper, val scope: ShortcutTransactionRunner) {
    val shortcutDao = database.saveStore
    val entityMapper = entityMapperProvider.build()

    init {
        if (startUpdate) {
            // The launch is not awaited, so the constructor returns before the update finishes.
            coroutineScope.launch { updateShortcuts() }
        }
    }

    suspend fun updateShortcuts() {
        scope.transaction(15) { uses ->
            Timber.d("updatingShortcuts of packages: $packages")
            for (packageUser in packages) {
                val serial = packageUser.userId
                val packageName_string = packageUser.packageName
                val userHandle = launcherContext.getUserForSerial(serial)

                // If loading fails, the error is reported and this package is skipped without
                // touching its entries.
                val fromDatabase = try {
                    shortcutDao.loadShortcuts(packageName_string, serial)
                } catch (e: Exception) {
                    reportError(e)
                    continue
                }

                // A package whose user serial resolves to no handle is skipped, even though its
                // rows were loaded.
                if (userHandle != null) {
                    val fromApi = shortcutStore.getActivities(packageName_string, userHandle)
                    // An empty list is trusted only once the source says it is loaded. For
                    // example, an empty list with isLoaded true leaves every stored entry
                    // unmatched, so all of them are removed.
                    if (fromApi.isNotEmpty() || shortcutStore.isLoaded()) {
                        val added = fromApi.toMutableList()
                        for (old in fromDatabase) {
                            // every matching entry is updated; the last match is the one removed from the added list
                            var index = -1
                            added.forEachIndexed { i, new ->
                                if (old.packageName == new.packageName && old.shortcutId == new.id) {
                                    if (old.type != new.type || old.flags != new.flags || forceUpdate) {
                                        try {
                                            val oldFull = shortcutDao.findShortcut(old.packageName, old.shortcutId, old.user)
                                            if (oldFull != null) {
                                                // The fresh entity is built from the reported item,
                                                // then passed with the stored full entity to
                                                // copyFields before being added to uses.
                                                val new2 = entityMapper.createFromItem(new, 8)
                                                entityMapper.copyFields(oldFull, new2)

                                                uses += new2
                                            } else {
                                                reportError(IllegalStateException("oldShortcutEntity is null"))
                                            }
                                        } catch (e: SQLException) {
                                            DatabaseLog.logError(e)
                                        }
                                    }
                                    // The index is recorded even when nothing changed, so
                                    // unchanged matches are also dropped from the added list.
                                    index = i
                                }
                            }
                            if (index >= 0) {
                                // Removal happens after the loop because changing the list during
                                // forEachIndexed would disturb the iteration; only one element is
                                // removed.
                                added.removeAt(index)
                            } else {
                                try {
                                    val itemId = shortcutDao.findShortcutId(old.packageName, old.shortcutId, old.user)
                                    if (itemId != null) {
                                        // A stored entry with no reported counterpart is removed
                                        // from uses by its item key.
                                        uses -= ItemKey(itemId, 2)
                                    }
                                } catch (e: SQLException) {
                                    DatabaseLog.logError(e)
                                }
                            }
                        }
                        if (added.isNotEmpty()) {
                            Timber.d("added: %s", added)
                            for (item in added) {
                                try {
                                    // Each failure is reported on its own, so one bad item does
                                    // not stop the rest from being added.
                                    uses += entityMapper.createFromItem(item, 12)
                                } catch (e: Exception) {
                                    reportError(e)
                                }
                            }
                        }
                    } else {
                        // nothing from the shortcut source and it is not loaded: stop updating the remaining packages
                        break
                    }
                }
            }
        }
    }
}
