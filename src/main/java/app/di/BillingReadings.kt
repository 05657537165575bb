package app.di

import android.content.Context

/*
 * The billing and account state that BillingManager.loadState reads, from the stored Play purchases,
 * the licence registry and the Pro upgrade. Without purchases and without a signed-in account (the
 * billing stand-in here) it offers the plans: nothing here unlocks Pro.
 */

/** What the stored purchases allow (BillingManager's `eligibility`). */
class PurchaseEligibility(
    /** A purchase is bought and still reported by Play. */
    val isActive: Boolean,
    /** Every such purchase is older than its still-active days (flag 0x200). */
    val isExpired: Boolean,
    /** Purchases are stored, and Play reports none of them any more. */
    val isRevoked: Boolean,
    /** A bought purchase the backend has not signed into an account yet: it needs one. */
    val requiresAccount: Boolean,
)

suspend fun Clock3.eligibility(): PurchaseEligibility {
    val purchases = loadPurchases()
    val active = purchases.filter { it.isActive() }
    return PurchaseEligibility(
        isActive = active.isNotEmpty(),
        isExpired = active.isNotEmpty() && active.all { (it.flags and 0x200) != 0 },
        isRevoked = purchases.isNotEmpty() && purchases.all { it.isRemoved() },
        requiresAccount = active.any { !it.isSigned },
    )
}

/** The licence's account is signed in: the registry has loaded its user data. */
fun AppRegistry.isSignedIn(): Boolean = userData().isLoaded

/** Subscriptions may be offered next to the lifetime plan: the licence registry runs and isn't cancelled. */
fun AppRegistry.supportsSubscriptions(): Boolean = isActive() && !isCancelled()

/**
 * The Pro upgrade is on offer: Pro is not unlocked, as the licence registry of the app's ActionRunner
 * (ProPurchasePresenter2) says. ActionRunner.isEnabled is the presenter's "Pro dialog shown" flag, not this.
 */
fun ActionRunner.isReady(): Boolean = (this as ProPurchasePresenter2).proStatus.canUpgrade()

/** Where the in-app purchase is off, the app's page in the Play Store sells Pro. */
object ExternalStore {
    fun open(context: Context) {
        Opener.open(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
    }
}
