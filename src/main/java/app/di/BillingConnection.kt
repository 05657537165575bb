package app.di

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * Connects BillingClientImpl's billing client to the Play billing service. One connection attempt
 * runs at a time; the service may drop the connection later, and the next connect starts again.
 */
class BillingConnection(
    val billingClient: BillingClient,
    val analytics: AnalyticsTracker2,
) {
    private var pending: CompletableDeferred<Boolean>? = null

    /**
     * True when the client is connected (now or already), false when the service refused or is
     * unavailable, null when an attempt is already running: its caller handles the outcome.
     */
    suspend fun connect(): Boolean? {
        if (billingClient.isReady) return true
        if (pending != null) return null
        val result = CompletableDeferred<Boolean>()
        pending = result
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.d("billing setup finished: %d", billingResult.responseCode)
                result.complete(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }

            override fun onBillingServiceDisconnected() {
                Timber.d("billing service disconnected")
                result.complete(false)
            }
        })
        return try {
            result.await()
        } finally {
            pending = null
        }
    }
}
