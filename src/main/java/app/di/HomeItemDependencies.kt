package app.di

import android.content.Context
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope
import app.Dispatcher2

/**
 * The services HomeScreen builds its row sources from, in their constructors' order: the feeds'
 * row source (HsiRequestSource) and the media section's (AudioDeviceMonitor; the screen's own
 * presenter goes between navigator and tutorialManager).
 *
 * The feeds' row source takes the feeds (model) and the scope: the holder that RegistryAction binds
 * as SettingsScreen (SettingsScreenFactory: Navigator, CoroutineScope), which ProfileRepository holds
 * where HomeScreen takes this.
 */
typealias ModelItemProviderDependencies = SettingsScreen

class MainItemProviderDependencies(
    // The feeds (DialogRenderer = Navigator: deviceState() is the media apps feed)
    val model: Navigator,
    val scope: CoroutineScope,
    val context: Context,
    val dialogManager: DialogHost,
    val proManager: AppRegistry,
    val appLauncher: ActionRunner,
    val usageStats: PermissionChecker,
    val navigator: AppLifecycle,
    val tutorialManager: EventBus,
    val pinnedItems: Dispatcher2,
    // AudioDeviceMonitor's dispatcher (its music apps category) and job scheduler (the page loader)
    val appFilter: Loader,
    val iconCache: PageLoader,
)
