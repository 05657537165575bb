package app.di

import android.content.SharedPreferences
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FontPreferenceController(
    val fontsEnabled: Boolean, scope: CoroutineScope, val preferences: SharedPreferences,
    val store: Logger3, val displayHost: ActivityRouter, val listener: Navigator?,
    val dialogHost: DialogHost, val pageLoader: PageLoader,
    val systemFontDirectory: FontDirectory, val fontPicker: BaseDialog.DialogPayload,
    val controller: FontListController, val labels: SaveService,
    val fontSource: LauncherIconCache, downloadQueue: DownloadQueue
) :
    AbstractCollector() {
    var hybridMode = false
    val loading: MutableState<Boolean> = MutableState(fontsEnabled)

    init {
        controller.attach(InitialFontListener(downloadQueue.fontName))
        controller.isActive = false
        scope.launch {
            pageLoader.loadFonts()
            delay(100)
            dialogHost.applySelection(this@FontPreferenceController, null)
            if (!this@FontPreferenceController.fontsEnabled) {
                FontSetupFlow(
                    this@FontPreferenceController, labels.owner, labels.host, labels.router,
                    labels.store, labels.loader, labels.cache, labels.queue, labels.tracker, labels.settings
                )
            } else {
                loading.value = true
            }
        }
    }

    override suspend fun createFontPage(dialogContext: DialogContext) =
        FirstStartDialog(
            dialogContext, this, fontPicker, systemFontDirectory, controller,
            fontSource
        )
}
