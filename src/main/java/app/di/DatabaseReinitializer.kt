/*
 * Re-syncs saved launcher entries (apps, and for some modes shortcuts and widgets) with the
 * activity and package data the device reports now, writing every result through one batch from
 * dbScope.runUpdate. The kind of refresh is fixed per instance by ReinitializationType. execute
 * runs once per instance, either launched from init or called through load. A stored preference
 * time is read at construction and handed to AppEntityFactory, and execute then stores a new time
 * for the next run.
 */
package app.di

import android.content.SharedPreferences
import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
// The model whose transaction the batch runs in (PackageServicesFactory looks it up as DbScope)
import app.di.ModelApi as DbScope
// The build's flags (BuildFlags' companion; SHOW_PINNED_SHORTCUTS is its pinnedShortcuts)
import app.di.BuildFlags as Flags

/**
 * 저장된 파일의 라벨 / 아이콘 / 모든 속성을 앱에서 읽은 원본 정보와 동기화
 */
class DatabaseReinitializer(
    runOnCreate: Boolean,
    private val reinitializationType: ReinitializationType,
    scope: CoroutineScope,
    private val preferences: SharedPreferences,
    private val database: Database,
    private val resolver: Serializer,
    private val dependencies: AppSetup,
    private val userProvider: UserHandleHelper,
    private val dbScope: DbScope,
    private val activityProvider: ActivityInfoResolver,
    private val settingsProvider: ClockProvider,
    private val packageManager: PackageManager,
) {
    /**
     * Read at construction, before execute overwrites the key, so the factory sees the previous
     * run's time, or the current time on a first run.
     */
    private val lastUpdatedTime = getLastUpdatedTime(preferences)

    /**
     * Makes the instance single-use; set before any work, so a failed run cannot be retried on the
     * same object.
     */
    private var executed = false

    init {
        // When this launches execute, any later call to load or execute fails the check.
        if (runOnCreate) {
            scope.launch {
                execute()
            }
        }
    }

    /** LabelSyncListener's name for [execute]. */
    suspend fun load() = execute()

    /**
     * 재초기화를 실행한다. 인스턴스마다 한 번만 호출할 수 있다.
     */
    suspend fun execute() {
        // A second call throws IllegalStateException.
        check(!executed)
        executed = true

        Timber.d("execute: reinitializationType=$reinitializationType)")

        val updatedTime = System.currentTimeMillis()
        val edit = preferences.edit()
        edit.putLong(KEY_LAST_UPDATED_DB_TIME, updatedTime)
        // apply writes asynchronously, so the new time is not guaranteed to be on disk when the
        // batch starts.
        edit.apply()

        dbScope.runUpdate(6) { batch ->
            val saveQueue = database.saveQueue
            // associateBy keeps the last activity when two share a PackageKey.
            val activities = activityProvider.getActivities().associateBy { PackageKey.of(it) }
            val entities = saveQueue.getAll()

            val factory = AppEntityFactory(
                dependencies.context,
                dependencies.userHandleHelper,
                dependencies.serializer,
                dependencies.iconProvider,
                dependencies.iconShapes,
                dependencies.labelProvider,
                dependencies.categories,
                dependencies.themes,
                dependencies.settings,
                lastUpdatedTime,
            )

            // Iterates by index because APP_ALL_PROPERTIES replaces entries in the list in place.
            for (index in entities.indices) {
                val saved = entities[index]

                // 해당하는 액티비티가 없으면 건너뛴다
                val packageKey = PackageKey(
                    AppKey(saved.packageName, userProvider.getUserForSerial(saved.user)),
                    saved.className,
                )

                // A skipped entity is still saved unchanged by the loop below.
                val resolved = activities[packageKey] ?: continue

                when (reinitializationType) {
                    ReinitializationType.ALL_LABELS -> {
                        factory.applyLabel(resolved, saved)

                        // lastUpdatedDate moves to the factory's loadTime only when addedToDbDate
                        // is at least factory.sessionId.
                        if (saved.addedToDbDate >= factory.sessionId) {
                            saved.lastUpdatedDate = factory.loadTime
                        }
                    }
                    ReinitializationType.ALL_ICONS -> {
                        // Short-circuits: when applyCachedIcon returns false, the date check is
                        // skipped and lastUpdatedDate stays as it was.
                        if (factory.applyCachedIcon(resolved, saved) &&
                            saved.addedToDbDate >= factory.sessionId
                        ) {
                            saved.lastUpdatedDate = factory.loadTime
                        }
                    }
                    ReinitializationType.APP_ALL_PROPERTIES -> {
                        // If getPackageInfoOrNull returns null, the saved entity is kept
                        // unchanged.
                        packageManager
                            .getPackageInfoOrNull(saved.packageName)
                            ?.let { packageInfo ->
                                entities[index] = factory.refreshEntity(
                                    resolved,
                                    packageInfo,
                                    saved,
                                    true,
                                )
                            }
                    }
                }
            }

            // Every entity is written, whether changed, skipped or replaced.
            for (saved in entities) {
                batch.saveApp(saved)
            }

            // Shortcuts are processed only for these two types, so the APP_ALL_PROPERTIES branch
            // below cannot be reached.
            if (reinitializationType == ReinitializationType.ALL_LABELS ||
                reinitializationType == ReinitializationType.ALL_ICONS
            ) {
                val fixedEntities = database.saveStore.shortcuts
                val clockProvider = settingsProvider.clock

                // With the flag off or the provider unsupported, the map is empty and every
                // shortcut's resolved value is null.
                val shortcutEntities = if (Flags.SHOW_PINNED_SHORTCUTS && activityProvider.isSupported) {
                    activityProvider.savedEntities
                        .associateBy { it.key }
                } else {
                    emptyMap()
                }

                fixedEntities.forEach { saved ->
                    val resolved = shortcutEntities[saved.key]

                    // 지원되지 않는 바로가기
                    val flag = saved.flag == 0
                    // A shortcut with flag 0 and no matching entry gets timestamp 0.
                    if (flag && resolved == null) {
                        saved.timestamp = 0L
                    }

                    when (reinitializationType) {
                        ReinitializationType.ALL_LABELS -> {
                            resolved?.let {
                                // A matched shortcut must have flag 0; otherwise this throws
                                // IllegalArgumentException and the whole batch callback ends.
                                require(flag)
                                // 0x80 플래그가 있으면 원래 제목 쪽에 기록한다
                                if ((saved.displayFlags and 0x80) == 0x80) {
                                    saved.originalTitle = resolved.title
                                } else {
                                    saved.title = resolved.title
                                }
                                // A null subtitle becomes a null string, which differs from a
                                // non-null title, so saved.subtitle is cleared; a subtitle equal
                                // to the title leaves the saved one untouched.
                                resolved.subtitle?.toString().let { subtitle ->
                                    if (resolved.title != subtitle) {
                                        saved.subtitle = subtitle
                                    }
                                }
                            }

                            // Runs for every shortcut, matched or not, using whichever title it
                            // now has.
                            saved.iconCache = resolver.load(saved.title, true)
                        }
                        ReinitializationType.ALL_ICONS -> {
                            // A nonzero flag resets the shortcut; flag 0 with a match refreshes
                            // it; flag 0 without a match only keeps the zero timestamp set above.
                            if (!flag) {
                                clockProvider.reset(saved)
                            } else if (resolved != null) {
                                clockProvider.refresh(saved, resolved)
                            }
                        }
                        ReinitializationType.APP_ALL_PROPERTIES -> {
                            throw SwitchCaseException(reinitializationType)
                        }
                    }

                    batch.saveShortcut(saved)
                }
            }

            if (reinitializationType == ReinitializationType.ALL_LABELS) {
                // Each widget is snapshotted, its rank reloaded from its key through resolver, and
                // saved.
                val snapshots = dbScope.widgets.map { it.toSnapshot() }
                for (snapshot in snapshots) {
                    snapshot.rank = resolver.load(snapshot.key, true)
                    batch.saveWidget(snapshot)
                }
            }

            if (reinitializationType == ReinitializationType.ALL_ICONS) {
                // 아래 번호의 저장 항목을 삭제
                listOf(1, 2, 3, 4, 6, 7, 16, 17, 20, 24, 21, 90, 18)
                    .forEach { batch.remove(it) }
            }
        }
    }

    /**
     * Selects which entry fields execute refreshes: labels, icons, or all app properties from
     * PackageManager.
     */
    enum class ReinitializationType {
        ALL_LABELS,
        ALL_ICONS,
        APP_ALL_PROPERTIES,
    }

    companion object {
        private const val KEY_LAST_UPDATED_DB_TIME = "dralalio.launcher.key.LAST_UPDATED_DB_TIME"

        /**
         * A stored 0 counts as unset: the first call stores and returns the current time, and
         * later calls return that same value until execute overwrites it.
         */
        fun getLastUpdatedTime(preferences: SharedPreferences): Long {
            var lastUpdatedTime: Long = preferences.getLong(KEY_LAST_UPDATED_DB_TIME, 0L)
            if (lastUpdatedTime == 0L) {
                lastUpdatedTime = System.currentTimeMillis()

                val edit = preferences.edit()
                edit.putLong(KEY_LAST_UPDATED_DB_TIME, lastUpdatedTime)
                edit.apply()
            }
            return lastUpdatedTime
        }
    }

}
