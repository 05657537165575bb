package app.di

import kotlinx.coroutines.flow.FlowCollector

class ToggleCollector<T>(private val iconSource: FabController) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Boolean
        val firstSettingsItem = iconSource.launcherSource.preferences.rank.firstItem()
        if (firstSettingsItem is SettingsPresenter.SettingsItem &&
                firstSettingsItem.type == 1) {
            iconSource.updateFabIcon()
        }
    }
}
