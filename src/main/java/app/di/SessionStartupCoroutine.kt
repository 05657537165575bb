/*
 * Handles a shortcut add or remove request for the current app item, but only after the
 * default-launcher check passes; any other item type throws SwitchCaseException.
 */
package app.di

import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.delay
// which shortcuts the app list takes only with Pro (folders)
import app.di.ShortcutRestrictions as StartupInitializer

internal suspend fun SessionStartupCoroutine(owner: AppActions, action: DetailsItem) {
    if (!owner.favorites.checkDefaultLauncher()) return

    when (action.itemType) {
        LabelItemCapacity.SHORTCUT_WRITE -> {
            val data = owner.appItem
            if (data is LoaderContext) {
                // The restriction applies only when the item is a LoaderContext, and it is skipped
                // when isHidden is true, so creation goes ahead.
                if (StartupInitializer.initialize(data) && !owner.preferencesHelper.isHidden) {
                    owner.notices.show(ShortcutNotice.RESTRICTED)
                    return
                }
            }

            val shortcut = owner.favorites.createShortcut(owner.appItem, true)
            if (shortcut != null) {
                // The created shortcut reaches buildAction only after a 500 ms pause, and only
                // when createShortcut returned non-null.
                delay(500)
                owner.settings.buildAction(shortcut, owner.session.current())
            }
        }

        LabelItemCapacity.SHORTCUT_REMOVE -> {
            // This is the same call as the add branch but with false, and its result is ignored
            // here.
            owner.favorites.createShortcut(owner.appItem, false)
        }

        else -> throw SwitchCaseException(action.itemType)
    }
}
