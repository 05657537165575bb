/*
 * Fills the icon pack selection sheet in this order: the current pack (selected), a None entry,
 * the other packs, a get-more row, then rows for editing icons and the icon assistant. Where the
 * edit-icons row appears depends on the missing-icon count. A selection callback that shares the
 * current-pack reference and presenter is attached last, and the sheet is set to ignore selection
 * on dismiss.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.addActionRow
import dralalio.launcher.dialog.addItem
import dralalio.launcher.dialog.addSettingsRow
import app.HomePresenter
import java.util.concurrent.atomic.AtomicReference
import app.DataRepository

class IconPackPickerAction(
    val repository: DataRepository,
    val descriptor: IconPackDescriptor?,
    val count: Int,
    val currentPack: AtomicReference<String?>,
    val otherIconPacks: List<IconPackDescriptor>,
    val viewModel: HomePresenter
) : (SurveyDialogs<DataRepository.DialogAction>.Builder) -> Unit {

    override fun invoke(selectionSheet: SurveyDialogs<DataRepository.DialogAction>.Builder) {
        selectionSheet.setTitleRes(R.string.pref_icon_pack)

        // Read once while the sheet is built, so the assistant row shows the state at that moment.
        val iconAssistantEnabled = repository.assistantIconController.assistantEnabled

        // The current pack is listed first and passes true as the last argument, unlike the other
        // packs.
        descriptor?.let {
            val action = WidgetConfigAction(repository, it)
            selectionSheet.addItem(DataRepository.DialogAction.ResultWrapper(it), 0, it.label, 0, action, null, true)
            // When icons are missing, the edit row goes directly under the current pack. For
            // example, a count of 3 picks the plural text and inserts 3.
            if (count > 0) {
                val message = selectionSheet.context.resources
                    .getQuantityString(R.plurals.replace_missing_icons, count, count)
                selectionSheet.addActionRow(
                    DataRepository.DialogAction.EditIcons,
                    R.string.edit_icons_individually,
                    null,
                    0,
                    message,
                    PenToolIconLoader(repository), ViewClickHandler3(repository, viewModel)
                )
            }
            selectionSheet.addHeader()
        }

        // None is marked selected only when the shared reference holds no pack name.
        selectionSheet.addItem(DataRepository.DialogAction.ResultWrapper(null), R.string.icon_pack_none, null, 0, LoadBlockIconTask(repository), null, currentPack.get() == null)

        // With no current pack, the header that would otherwise follow it is added here, which
        // keeps None separated from the list of packs.
        if (descriptor == null) {
            selectionSheet.addHeader()
        }

        for (desc in otherIconPacks) {
            // Skips the current pack so it does not appear twice. The check uses equality, not
            // identity.
            if (desc != descriptor) {
                val action = WidgetConfigAction(repository, desc)
                selectionSheet.addItem(DataRepository.DialogAction.ResultWrapper(desc), 0, desc.label, 0, action, null, false)
            }
        }

        selectionSheet.addActionRow(
            DataRepository.DialogAction.GetMorePacks,
            R.string.dialog_title_get_more_icon_packs,
            null,
            0,
            null,
            DownloadIconAction(repository), GetMorePacksAction(repository)
        )
        selectionSheet.addHeader()
        // Without missing icons the edit row is not shown above, so it goes at the bottom
        if (count <= 0) {
            selectionSheet.addActionRow(
                DataRepository.DialogAction.EditIcons,
                R.string.edit_icons_individually,
                null,
                0,
                null,
                PenToolIconLoader(repository), ViewClickHandler3(repository, viewModel)
            )
        }
        selectionSheet.addSettingsRow(
            DataRepository.DialogAction.IconAssistant,
            R.string.icon_assistant,
            0,
            null,
            IconAssistantRowAction(repository),
            IconAssistantConfirmAction(repository, viewModel),
            iconAssistantEnabled
        )

        // Set after all rows are added, and it reads the same current-pack reference.
        selectionSheet.selectionCallback = SelectionCallback(repository, currentPack, viewModel)
        selectionSheet.ignoreSelectionOnDismiss = true
    }
}
