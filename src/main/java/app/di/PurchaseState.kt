package app.di

import dralalio.launcher.util.PvException

/**
 * Where the verification of the stored purchases with the backend stands (PurchaseVerifier):
 * [Unknown] nothing to verify or all verified, [Idle] a verification round is running, [Pending]
 * the store is being refreshed between two attempts, [Failed] the last round gave up.
 */
sealed class PurchaseState {
    object Unknown : PurchaseState()
    object Idle : PurchaseState()
    object Pending : PurchaseState()
    data class Failed(@JvmField val exception: PvException) : PurchaseState()
}
