package app.di

import android.view.View

/**
 * The unlocked screen's "manage purchase" button: opens Play's page for the user's subscription
 * through the pro presenter (the ActionRunner the screen was given is the pro part's PurchaseButtonProvider).
 */
class ManageClickListener(val screen: UnlockedPurchaseView) : View.OnClickListener {
    override fun onClick(view: View) {
        (screen.presenter as PurchaseButtonProvider).openManageSubscriptions(view)
    }
}
