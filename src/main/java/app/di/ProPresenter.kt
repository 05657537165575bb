package app.di

import dralalio.launcher.R

/**
 * The panel of BillingState.Dismissed: Pro needs the account's data and it has not loaded yet, so
 * the panel shows a loading animation until the next state.
 */
class ProPresenter(host: CardHost, config: RemoteConfig) :
    SimpleSheetView(host, config, 0, R.string.purchase_loading_account, null, null, true, 116)
