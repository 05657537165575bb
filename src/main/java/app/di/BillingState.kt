package app.di

import dralalio.launcher.util.VeException

/**
 * What the Pro purchase screen shows (BillingManager.loadState, rendered by PurchaseProActivity):
 * still loading, the plans on offer (with the signed-in account, if any), Pro already unlocked,
 * or why nothing can be bought now.
 */
sealed class BillingState {
    object Loading : BillingState()
    object Idle : BillingState()
    object Processing : BillingState()
    object Purchased : BillingState()
    /** Pro is unlocked: the screen shows the unlocked view, not the plans. */
    object Restored : BillingState()
    object Initial : BillingState()
    object Unauthorized : BillingState()
    object Verifying : BillingState()
    object Dismissed : BillingState()

    /** The purchase verification gave up: its failure says why. */
    data class VerificationFailed(@JvmField val failedState: PurchaseState.Failed) : BillingState()

    /** The account data could not be refreshed. */
    data class RefreshingUserDataFailed(@JvmField val exception: VeException) : BillingState()

    /** A screen of plans: the offers to show and the signed-in account (null when signed out). */
    sealed class StateWithUserData(val offers: ProductSnapshot<*>?, val userData: AccountInfo?) : BillingState()

    class ViewBothSubs(offers: ProductSnapshot<*>?, userData: AccountInfo?) : StateWithUserData(offers, userData)
    class ViewAllPlans(offers: ProductSnapshot<*>?, userData: AccountInfo?) : StateWithUserData(offers, userData)
    class ViewSubOnlyYearly(offers: ProductSnapshot<*>?, userData: AccountInfo?) : StateWithUserData(offers, userData)
    open class ViewSubOnlyMonthly(offers: ProductSnapshot<*>?, userData: AccountInfo?) : StateWithUserData(offers, userData)
    /** The monthly subscription beside the lifetime purchase: shown as the monthly plans. */
    class ViewMonthlySubAndIap(offers: ProductSnapshot<*>?, userData: AccountInfo?) : ViewSubOnlyMonthly(offers, userData)
    class ViewBuySubAndIap(offers: ProductSnapshot<*>?, userData: AccountInfo?) : StateWithUserData(offers, userData)
    /** Play services can't be reached: nothing can be bought from Play. */
    class BillingClientNotReady(offers: ProductSnapshot<*>?, userData: AccountInfo?) : StateWithUserData(offers, userData)
    /** The products' prices could not be loaded. */
    class CannotLoadPurchaseDetails(offers: ProductSnapshot<*>?, userData: AccountInfo?) : StateWithUserData(offers, userData)

    /** No plan can be offered on this device. */
    open class Unavailable(@JvmField val userData: AccountInfo?) : BillingState()
    /** No plan can be offered: a VR headset, where Play billing doesn't run. */
    class VrUnavailable(userData: AccountInfo?) : Unavailable(userData)
}
