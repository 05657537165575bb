package app.di

/**
 * The hidden-apps page's way to its picker (BlacklistCategoryPage's fab opens HiddenAppsController
 * with [entry]): the app list screens' services that the hide-apps picker is built with.
 */
class HostEntry(@JvmField val entry: AppListBase.Dependencies)
