package app.di

import kotlinx.coroutines.CoroutineScope

/**
 * The services a pop-up's shortcut section is built with (SpecificAppShortcutsItem's last eight arguments,
 * under the names PopupWidgetController.loadWidgets reads them by).
 */
class LoadOptions(
    val featureMode: AppListBase.Dependencies,
    val defaultSettings: DialogOptions,
    val iconSize: Storage,
    val labelLines: ContextDialogs,
    val maxItems: ScopedCoordinator,
    val showHeader: CoroutineScope,
    val showFooter: AppSetup,
    val compact: DeviceInfo,
)
