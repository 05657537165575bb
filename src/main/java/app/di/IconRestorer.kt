package app.di

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The icon pass that follows an icon pack change (J60, DataRepository.replaceIcons): by its mode it resets the custom
 * icons, keeps them, or lets the icon assistant restore those picked under the new pack and apply the pack's icons it
 * suggests. Its nine services are ServiceComponents' in their order; run() answers how many icons were replaced.
 */
class IconRestorer(
    val mode: RestoreMode,
    val loaderHolder: LoaderHolder,
    val database: Database,
    val clock: ClockSource,
    val userHandleHelper: UserHandleHelper,
    val preferences: PreferenceStore,
    val activityInfoResolver: ActivityInfoResolver,
    val clockProvider: ClockProvider,
    val iconPackSource: CoroutineScopeHolder,
    val assistant: AppRepository2,
) {

    enum class RestoreMode {
        /** Every custom icon goes back to the new pack's icon. */
        RESET_ALL_CUSTOM_ICONS,

        /** Custom icons stay, except those marked to be dropped when the pack changes. */
        ONLY_REFRESH,

        /** The icon assistant hides the icons picked under other packs and shows again those picked under this one. */
        IA_AUTO_RESTORE,

        /** As IA_AUTO_RESTORE, and the assistant's suggestions from the pack replace the apps' plain icons. */
        IA_AUTO_REPLACE_AND_RESTORE
    }

    suspend fun run(): Int {
        val customIcons = database.getSaveHandler()
        // "" stands for the apps' own icons (no pack), as the CustomIcon rows store it
        val launcherPack = iconPackSource.getIconPackPackage() ?: ""
        when (mode) {
            RestoreMode.RESET_ALL_CUSTOM_ICONS -> {
                val packs = withContext(Dispatchers.IO) { customIcons.getSourcePacks() }
                if (packs.isNotEmpty()) {
                    loaderHolder.resetCustomIcons(ArrayList<String?>(packs))
                }
                return 0
            }

            RestoreMode.ONLY_REFRESH -> {
                withContext(Dispatchers.IO) { customIcons.deleteOtherLauncher(launcherPack) }
                return 0
            }

            RestoreMode.IA_AUTO_RESTORE, RestoreMode.IA_AUTO_REPLACE_AND_RESTORE -> {
                withContext(Dispatchers.IO) {
                    customIcons.hideOtherLauncher(launcherPack)
                    customIcons.showLauncher(launcherPack)
                }
                if (mode == RestoreMode.IA_AUTO_RESTORE) {
                    return 0
                }
                return applySuggestions(customIcons, launcherPack)
            }
        }
    }

    /** Stores the pack's suggested icon for each app that has no custom icon; answers how many were stored. */
    private suspend fun applySuggestions(customIcons: ThumbnailCache, launcherPack: String): Int {
        val suggestions = assistant.collectItems()
        if (suggestions.isEmpty()) {
            return 0
        }
        return withContext(Dispatchers.IO) {
            var replaced = 0
            for (app in database.getSaveQueue().getAllItems()) {
                if (app.customIconId != null) {
                    continue
                }
                // The pack's table names the component (getIconPackage, getIconName) whose icon the request gives
                val request = suggestions.firstOrNull {
                    it.iconPackage == app.packageName && (it.iconName == null || it.iconName == app.className)
                } ?: continue
                customIcons.insert(
                    IconEntity(
                        id = 0L,
                        key = ItemKey(app.id, 0),
                        componentKey = null,
                        packageName = request.packageName,
                        name = request.name,
                        label = request.packageName,
                        launcherIppn = launcherPack,
                        // dropped when the pack changes again
                        flags = 1,
                        timestamp = System.currentTimeMillis()
                    )
                )
                replaced++
            }
            replaced
        }
    }
}
