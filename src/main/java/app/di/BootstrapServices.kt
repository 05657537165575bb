package app.di

import kotlinx.coroutines.CoroutineScope

/*
 * Written from LauncherBootstrap's uses: the first commit has none of these classes.
 * Each holds the project's services that fit its name (BootstrapModule builds them). The ones
 * with behaviour (Bus, IntentResolver, HomeClockSettings) are in BootstrapSettings.kt.
 */

/**
 * The services the bootstrap hands to [AreAppIconsChanged] after the first start (the bootstrap's
 * `AppState`; other files name another class `AppState`: a Pro/app state with isPro, isEligible,
 * isMediaEnabled).
 */
class AppIconsState(
    val scope: CoroutineScope,
    val iconPackRepository: CoroutineScopeHolder,
    val navigator: Navigator,
    val crashHandler: CrashHandler,
    val onThemeChanged: PageLoader,
)

/** What the bootstrap builds from [AppIconsState] after the first start (it reads nothing of it). */
class AreAppIconsChanged(
    val scope: CoroutineScope,
    val iconPackRepository: CoroutineScopeHolder,
    val navigator: Navigator,
    val crashHandler: CrashHandler,
    val onThemeChanged: PageLoader,
)

/** The eagerly resolved app index: resolving it makes the label listener register itself at start. */
class AppIndexer(val labels: LabelSyncListener)

/** The eagerly resolved notification bridge: resolving it builds the notification repository at start. */
class NotificationListenerBridge(val repository: NotificationRepository)

/** The eagerly resolved backup service: resolving it builds the save system's repository at start. */
class BackupScheduler(val saveRepository: SaveRepository)

/** The home widgets' feed (the bootstrap's `widgetFeature()`). */
fun Navigator.widgetFeature(): Feed = getGroupedFeed()

/** The hidden apps' feed (the bootstrap's `launcherFeature()`). */
fun Navigator.launcherFeature(): Feed = blacklist()

/** Whether the feed holds any item (the bootstrap's `hasGoogle`). */
val Feed.hasGoogle: Boolean
    get() = isNotEmpty()
