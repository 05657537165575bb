package app

import app.di.AppModule
import app.di.HostEntry

/**
 * What the hidden-apps page (BlacklistCategoryPage, opened by HomePresenter.openHiddenApps) is built
 * with: the home pages' services ([general]) and the way to the hide-apps picker ([preferences]).
 */
class HiddenAppsConfig(
    @JvmField val general: AppModule.Dependencies,
    @JvmField val preferences: HostEntry,
)
