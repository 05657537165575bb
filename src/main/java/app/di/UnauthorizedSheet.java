package app.di;

import dralalio.launcher.R;

/**
 * The panel of the purchase screen's Unauthorized state (BillingManager.isSuspended): buying is
 * not allowed for now, which it says without offering a plan. PurchaseProActivity imports it under
 * its name there, SettingsPresenter (the purchase tiles' adapter has that name in this package).
 */
public final class UnauthorizedSheet extends SimpleSheetView {
    public UnauthorizedSheet(CardHost host, RemoteConfig remoteConfig) {
        // Mask 16|32: title and text come from these resources; 64|128: no button and no progress.
        super(host, remoteConfig, R.string.purchase_unauthorized_title, R.string.purchase_unauthorized_text, null, null, false, 16 | 32 | 64 | 128);
    }
}
