package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet
import java.util.concurrent.atomic.AtomicReference
import app.DataRepository

class IconPackPickerAction(
    val repository: DataRepository,
    val descriptor: IconPackDescriptor?,
    val count: Int,
    val currentPack: AtomicReference<String?>,
    val otherIconPacks: List<IconPackDescriptor>,
    val viewModel: AppsViewModel
) : (SelectionSheet.Builder) -> Unit {

    override fun invoke(selectionSheet: SelectionSheet.Builder) {
        selectionSheet.setTitleRes(R.string.pref_icon_pack)

        val iconAssistantEnabled = repository.iconAssistantStore.isEnabled

        descriptor?.let {
            val action = SelectCurrentPackAction(repository, it)
            selectionSheet.addItemWithIcon(DataRepository.SheetKey.IconPack(it), 0, it.label, 0, action, null, true)
            if (count > 0) {
                val message = selectionSheet.context.resources
                    .getQuantityString(R.plurals.replace_missing_icons, count, count)
                selectionSheet.addActionRow(
                    DataRepository.SheetKey.EditIcons,
                    R.string.edit_icons_individually,
                    null,
                    0,
                    message,
                    EditIconsAction(repository), EditIconsConfirmAction(repository, viewModel)
                )
            }
            selectionSheet.addHeader()
        }

        selectionSheet.addItemWithIcon(DataRepository.SheetKey.IconPack(null), R.string.icon_pack_none, null, 0, SetupDefaultIconPackAction(repository), null, currentPack.get() == null)

        if (descriptor == null) {
            selectionSheet.addHeader()
        }

        for (desc in otherIconPacks) {
            if (desc != descriptor) {
                val action = SelectPackAction(repository, desc)
                selectionSheet.addItemWithIcon(DataRepository.SheetKey.IconPack(desc), 0, desc.label, 0, action, null, false)
            }
        }

        selectionSheet.addActionRow(
            DataRepository.SheetKey.GetMorePacks,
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
                DataRepository.SheetKey.EditIcons,
                R.string.edit_icons_individually,
                null,
                0,
                null,
                EditIconsRowIcon(repository), EditIconsRowAction(repository, viewModel)
            )
        }
        selectionSheet.addSettingsRow(
            DataRepository.SheetKey.IconAssistant,
            R.string.icon_assistant,
            0,
            null,
            IconAssistantRowAction(repository),
            IconAssistantConfirmAction(repository, viewModel),
            iconAssistantEnabled
        )

        selectionSheet.selectionCallback = IconPackSelection(repository, currentPack, viewModel)
        selectionSheet.ignoreSelectionOnDismiss = true
    }
}
