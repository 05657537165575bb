package app

import app.di.IconPackDescriptor
import app.di.WidgetConfigAction
import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.addItem
import kotlinx.coroutines.launch

/**
 * The sheet of installed icon packs that changing one item's icon opens while no pack's icons are
 * at hand (DataRepository.restoreCustomIcons): the launcher's pack is checked; picking a pack offers
 * that pack's icon for the item (DataRepository.applyIconPackIcon, which returns to this sheet).
 */
class IconPackListAction(
    val item: ItemInfo,
    val currentPack: String?,
    val iconPacks: List<IconPackDescriptor>,
    val repository: DataRepository,
    val host: HomePresenter
) : (SurveyDialogs<IconPackDescriptor>.Builder) -> Unit {

    override fun invoke(sheet: SurveyDialogs<IconPackDescriptor>.Builder) {
        sheet.setTitleRes(R.string.pref_icon_pack)
        for (pack in iconPacks) {
            sheet.addItem(
                pack,
                title = pack.label,
                icon = WidgetConfigAction(repository, pack),
                checked = pack.packageName == currentPack
            )
        }
        sheet.selectionCallback = { dialog: SurveyDialogs<IconPackDescriptor>, selected: Collection<IconPackDescriptor> ->
            val pack = selected.firstOrNull()
            if (pack != null) {
                repository.coroutineScope.launch {
                    // "" is the apps' own icons (no pack), as the custom icon rows store it
                    repository.applyIconPackIcon(host, item, currentPack ?: "", pack, dialog)
                }
            }
        }
    }
}
