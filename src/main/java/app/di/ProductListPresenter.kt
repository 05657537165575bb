package app.di

import dralalio.launcher.R

/**
 * The panel of BillingState.Verifying: Pro needs an account and none is signed in. It says why and
 * its button opens the account's e-mail dialog (AccountManager).
 */
class ProductListPresenter(
    host: CardHost,
    config: RemoteConfig,
    val accountManager: AccountManager,
) : SimpleSheetView(
    host, config, 0, R.string.account_link_purchase_explanation, null,
    SimpleSheetView.ButtonConfig(R.string.account_add_email) { sheet, _ ->
        (sheet as ProductListPresenter).accountManager.showAccountDialog()
    },
    false, 36
)
