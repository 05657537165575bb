package app.di

/**
 * The locked purchase screen's services, as JobServiceFactory builds them: the screen's remote
 * settings (flags, review figures), the purchase button data (offer deadline), the font service
 * and the home-app controller that PurchaseProScreen hands to its ContactIconFactory.
 */
class PaywallConfig(
    val remoteConfig: PurchaseScreenConfig,
    val fontProvider: ActionRunner,
    val analytics: ClockSource2,
    val shortcutStore: LauncherIconCache
)
