package app.di

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * What a shortcut update (ShortcutUpdater) runs with, as NougatShortcutController hands it over when
 * the system reports changed shortcuts: the database, the app's scope, the shortcut row builder,
 * the system's launcher apps, the user profiles and the home model whose transaction stores the rows.
 * LocaleFactory builds it for RegistryAction's LocaleProvider binding.
 */
class LocaleProvider(
    val appsSource: Database,
    val shortcutStore: CoroutineScope,
    val iconStore: ClockProvider,
    val itemModel: ActivityInfoResolver,
    val userStore: UserHandleHelper,
    val callbacks: ModelApi,
)
