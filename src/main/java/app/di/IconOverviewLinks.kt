package app.di

import android.content.Context
import app.HomePresenter
import app.ItemInfo
import kotlinx.coroutines.CoroutineScope

/*
 * What the icon editing screen (IconOverviewPage, "edit icons individually") reads of the home's screens, rows and
 * items under its own names.
 */

/** Opens a screen of the home over the current one (DataRepository.showAutoRestoreOptions: the icon editing screen). */
fun HomePresenter.addPrompt(screen: AppModule) {
    applyState(screen)
}

/** The screen's own coroutine scope (its work ends when it is left). */
fun AppModule.pageScope(): CoroutineScope = scope

/** The home the screen's rows act in. */
fun AppModule.itemHost(): HomePresenter = getScreenManager()

/** The screen's "done" button: back to the screen it was opened from (AppModule's close, which returns to its parent). */
fun AppModule.toggleSelection() {
    isAttachedToParent()
}

/** Loads the screen's rows again. */
fun RefreshableController.refresh() = launchUpdate()

/** An action row of [labelRes] and [iconRes] under [section], as the app list screens build theirs. */
fun ResourceResolver.create(
    labelRes: Int,
    iconRes: Int,
    action: (Any?, Any?, Any?, Any?) -> Unit,
    section: Dimension?,
): SelectableTextItem = ResourceResolver.createAction(this, labelRes, iconRes, action, section, 0, false, 74)

/** The order the home lists its items in. */
val ItemInfo.Companion.comparator: Comparator<ItemInfo>
    get() = order

/** The list section an item stands under (its letter or category). */
val ItemInfo.category: Dimension
    get() = container

/** A full-width header of a title and a subtitle, both from resources. */
fun InfoSettingsItem(context: Context, titleRes: Int, subtitleRes: Int): InfoSettingsItem =
    InfoSettingsItem(context, titleRes, subtitleRes, null, 8 or 16)
