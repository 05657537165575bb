/*
 * Builds a font preference collector that, on construction, hooks an InitialFontListener into the
 * list controller and deactivates the controller. It then launches a coroutine that refreshes the
 * wallpaper, waits, registers itself with the dialog host, and either starts FontSetupFlow or
 * marks loading. collect turns this state into a FirstStartDialog.
 */
package app.di

import android.content.SharedPreferences
import app.di.AnalyticsTracker2 as ActivityRouter
import app.di.ChangeTicker as FontListController
import app.di.ConfigStore as FontDirectory
import app.di.OnboardingController as FontSetupFlow
import app.di.SettingsStore as Logger3
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData as MutableState
import kotlinx.coroutines.launch

class FontPreferenceController(
    @JvmField val fontsEnabled: Boolean, scope: CoroutineScope, @JvmField val preferences: SharedPreferences,
    val store: Logger3, @JvmField val displayHost: ActivityRouter, @JvmField val listener: Navigator?,
    val dialogHost: DialogHost, val pageLoader: PageLoader,
    val systemFontDirectory: FontDirectory, val fontPicker: BaseDialog.DialogPayload,
    @JvmField val controller: FontListController, val labels: SaveService,
    val fontSource: LauncherIconCache, downloadQueue: DownloadQueue
) :
    AbstractCollector() {
    var hybridMode = false
    /**
     * Starts equal to fontsEnabled. When fonts are enabled, the init coroutine sets it to true
     * again.
     */
    val loading: MutableState<Boolean> = MutableState(fontsEnabled)

    init {
        controller.attach(InitialFontListener(downloadQueue.fontName))
        controller.isActive = false
        scope.launch {
            pageLoader.refreshWallpaper()
            // applySelection runs at least 100 ms after refreshWallpaper returns.
            delay(100)
            dialogHost.applySelection(this@FontPreferenceController, null)
            if (!this@FontPreferenceController.fontsEnabled) {
                // Runs only when fonts are disabled, passing this controller and ten services
                // taken from labels.
                FontSetupFlow(
                    this@FontPreferenceController, labels.core, labels.iconRepository, labels.appsRepository,
                    labels.shortcutManager, labels.database, labels.repository, labels.backupManager, labels.analytics, labels.packageManager
                )
            } else {
                // LiveData's value setter must run on the main thread, so the coroutine scope has
                // to dispatch there.
                loading.value = true
            }
        }
    }

    /**
     * Each call builds a new FirstStartDialog from the given context, this controller, the picker
     * payload, the system font directory, the list controller and fontSource.
     */
    override suspend fun collect(dialogContext: DialogHostContext) =
        FirstStartDialog(
            dialogContext, this, fontPicker, systemFontDirectory, controller,
            fontSource
        )
}
