package app.di

import android.graphics.drawable.Drawable
import android.view.View
import app.HomePresenter
import app.di.tilesheet.UnaryFunction

// IconPackListLoader's names for the change-icon sheet's state (DialogLoader) and its rows (TileSheetAdapter).

/** A tile sheet row with a title, an icon and a tap: TileSheetAdapter's header row (its `Companion`), in the named form the loader calls. */
fun actionRow(label: String, icon: Drawable?, onClick: (View) -> Unit, position: Int): TileSheetAdapter.Row =
    TileSheetAdapter.Companion(label, icon, object : UnaryFunction<View, Unit> {
        override fun invoke(view: View) = onClick(view)
    }, position)

/** The selected icon pack as the sheet's current-pack row shows it. */
class SelectedIconPack(val pack: IconPackDescriptor) {
    val packageName: String get() = pack.packageName
}

/** The icon pack service, which names the selected pack (the sheet is built only while one is selected, DataRepository.restoreCustomIcons). */
val DialogLoader.filter: CoroutineScopeHolder get() = iconPackHelper

/** The selected pack's label. */
fun CoroutineScopeHolder.isAppItem(): String = getIconPackLabel()

val DialogLoader.index: SelectedIconPack
    get() = SelectedIconPack(IconPackDescriptor(iconPackHelper.getIconPackPackage()!!, iconPackHelper.getIconPackLabel(), iconPackHelper.getIconPackVersion()))

/** The dialog the sheet goes back to; cleared when a row opens the next sheet in its place. */
var DialogLoader.dialog: AbstractCollector?
    get() = lastModel
    set(value) { lastModel = value }

/** The home the sheet was opened from, which answers a picked pack. */
val DialogLoader.listener: HomePresenter get() = appData

/** A pack picked for [item] from the sheet: that pack's icons for it (HomePresenter.applyIcon). */
fun HomePresenter.onIconPackSelected(pack: IconPackDescriptor, item: app.ItemInfo) = applyIcon(pack, item)
