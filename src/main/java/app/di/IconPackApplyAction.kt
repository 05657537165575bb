/*
 * Sets up and shows a cancelable loading dialog while the icon pack changes, then stores whatever
 * show returns in the shared collector reference.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import java.util.concurrent.atomic.AtomicReference
import app.DataRepository

class IconPackApplyAction(
    val restoreMode: IconRestorer.RestoreMode,
    val repository: DataRepository,
    val collector: AtomicReference<AbstractCollector?>
) : (DialogBuilder) -> Unit {

    override fun invoke(loadingDialog: DialogBuilder) {
        loadingDialog.setContentRes(
            if (restoreMode == IconRestorer.RestoreMode.IA_AUTO_REPLACE_AND_RESTORE) {
                R.string.optimizing_icon_pack
            } else R.string.changing_icon_pack
        )
        // The package is read once, before the dialog shows, and a null package makes the icon
        // loader return no drawable.
        val settings = repository.iconPackSource.getIconPackPackage()
        loadingDialog.setIconLoader(true, true) { context -> settings?.let { repository.loadIconPackIcon(context, it) } }
        loadingDialog.setTag("ICON_PACK")
        loadingDialog.setCancelButton()
        loadingDialog.setCancelable(true)
        // This replaces any earlier value held by the collector.
        collector.set(loadingDialog.show())
    }
}
