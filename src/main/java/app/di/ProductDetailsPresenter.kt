package app.di

import dralalio.launcher.R

/**
 * The panel of BillingState.Idle, the purchase screen's state before its first check: a loading
 * animation, no button.
 */
class ProductDetailsPresenter(
    host: CardHost,
    config: RemoteConfig,
    val launcherController: LauncherIconCache,
) : SimpleSheetView(host, config, 0, R.string.loading, null, null, true, 116)
