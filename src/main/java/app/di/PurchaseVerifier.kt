/*
 * Filters purchase records by ownership, pending status and flag bits, then runs a bounded retry
 * loop that saves the kept records on the IO dispatcher. Progress is published through a single
 * state value, and listeners are notified each time it changes. At construction the verifier
 * registers with playCache and launches LoadOffersCoroutine. onPurchasesUpdated feeds
 * verifyPurchases, which cancels any running loop before starting a new one. The suspend helpers
 * verify a purchase through billingService or acknowledger, then set bits on the cached entry
 * through checkCacheEntry.
 */
package app.di

import dralalio.launcher.util.PvException
import dralalio.launcher.util.VeException
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.sql.SQLException
import timber.log.Timber

class PurchaseVerifier(
    private val scope: CoroutineScope,
    private val store: ApiClient2,
    private val acknowledger: ProductRepository,
    val playCache: Clock3,
    private val billingService: AppDispatchers,
) : PathResolver, Clock3.Listener {
    /**
     * Notified by updateState; addListener keeps entries unique.
     */
    private val listeners = mutableListOf<PathResolver.Listener>()
    /**
     * The running verification loop, replaced on each new non-empty batch and cleared when the
     * loop finishes.
     */
    private var verificationJob: Job? = null
    /**
     * Changed only through updateState, so every change reaches the listeners.
     */
    private var state: PurchaseState = PurchaseState.Unknown

    init {
        playCache.addListener(this)
        scope.launch(block = LoadOffersCoroutine(this))
    }

    fun verifyPurchases(purchases: Collection<PurchaseInfo>) {
        // Non-pending purchases that are owned, carry flag 0x1 without 0x400,
        // or are play-cached without flag 0x10
        val result = purchases.filter {
            // The final !isPending drops pending records on every branch. For example, flags 0x1
            // keeps a record, while 0x401 drops it unless it is owned, or play-cached with bit
            // 0x10 clear.
            val flags = it.flags
            (it.isOwned ||
                ((flags and 0x400) != 1024 && (flags and 1) == 1 && !it.isPending) ||
                (it.isPlayCached && (flags and 0x10) != 16 && !it.isPending)) && !it.isPending
        }
        // Cancelling first means only the newest batch has a live loop.
        verificationJob?.cancel()
        if (result.isEmpty()) {
            verificationJob = null
            updateState(PurchaseState.Unknown)
        } else {
            Timber.d("startPurchaseVerification")
            verificationJob = scope.launch { runVerificationLoop(result) }
        }
    }

    private suspend fun CoroutineScope.runVerificationLoop(purchases: Collection<PurchaseInfo>) {
        // Zero makes the first attempt run immediately.
        var delayMs = 0L
        var errorCount = 0
        var attempt = 0
        var finalException: PvException? = null

        updateState(PurchaseState.Idle)
        run {
            // At most four attempts, or fewer if two recoverable failures occur.
            while (attempt < 4) {
                delay(delayMs)
                try {
                    Timber.d("Start verification (attempt #$attempt)")
                    withContext(Dispatchers.IO, SaveAllCoroutine(this@PurchaseVerifier, purchases))
                    finalException = null
                    return@run
                } catch (e: PvException) {
                    Timber.w("Verification failed: $e")
                    // A recoverable failure raises the delay to at least 6000 and then doubles it,
                    // giving 12000. On the second recoverable failure the loop exits before
                    // finalException is reassigned, so it still holds the earlier value. Other
                    // failures go 0, 1000, 2000, then 4000 and 8000.
                    if (e.recoverable) {
                        if (delayMs < 6000L) {
                            delayMs = 6000L
                        }
                        errorCount++
                        if (errorCount >= 2) {
                            return@run
                        }
                    } else if (delayMs <= 1000L) {
                        delayMs = 1000L
                    }
                    delayMs *= 2 // Exponential backoff
                    // While the store waits, state reads Pending and then returns to Idle.
                    if (e.shouldRetry) {
                        updateState(PurchaseState.Pending)
                        store.retryAfterDelay()
                        updateState(PurchaseState.Idle)
                    } else {
                        DatabaseLog.logError(e)
                    }
                    finalException = e
                }
                attempt++
            }
        }

        // A cancelled loop leaves state and verificationJob to the run that replaced it.
        if (!isActive) return
        val exception = finalException
        Timber.d("finishing verification: verificationSuccessful=${exception == null}")

        // Failed carries the last recorded exception; otherwise state returns to Unknown.
        updateState(
            if (exception != null) PurchaseState.Failed(exception) else PurchaseState.Unknown
        )
        verificationJob = null
    }

    @Throws(PvException::class)
    suspend fun checkCacheEntry(info: PurchaseInfo, requiredFlag: Int) {
        val currentFlags = info.flags
        // Writes only when a required bit is missing. For example, flags 0x1 with requiredFlag
        // 0x400 stores 0x401.
        if (requiredFlag and currentFlags != requiredFlag) {
            try {
                val updatedInfo = info.copy(flags = currentFlags or requiredFlag)
                playCache.update(updatedInfo, info)
            } catch (e: SQLException) {
                // Database failures surface as PvException code 5.
                throw PvException(5, info, e)
            }
        }
    }

    override fun removeListener(listener: PathResolver.Listener) {
        listeners.remove(listener)
    }

    override fun getState(): PurchaseState = state

    override fun onPurchasesUpdated(purchases: Collection<PurchaseInfo>) {
        verifyPurchases(purchases)
    }

    suspend fun verifyPurchase(info: PurchaseInfo) {
        // Throws IllegalStateException when bit 0x10 is already set.
        check(info.flags and 0x10 != 16)
        if (info.isPlayCached) {
            throw PvException(6, info, IllegalStateException("Not in play cache"))
        }
        val cachedToken = acknowledger.findPurchase(info.productId)
            ?: throw PvException(6, info, IllegalStateException("Not in play cache"))
        // Only an unacknowledged, PURCHASED entry is acknowledged.
        if (cachedToken.isAcknowledged || cachedToken.purchaseState != Purchase.PurchaseState.PURCHASED) {
            throw PvException(
                6, info,
                IllegalStateException("Play cache out of sync (isAck=${cachedToken.isAcknowledged}, isPur=${Purchase.PurchaseState.PURCHASED}"))
        }
        acknowledger.acknowledgePurchase(cachedToken)
    }

    fun updateState(t: PurchaseState) {
        // Listeners get no argument and read getState.
        if (state != t) {
            state = t
            listeners.forEach { listener ->
                listener.onResult()
            }
        }
    }

    suspend fun handlePurchase(info: PurchaseInfo) {
        billingService.verifyPurchase(info)
        // Bit 0x400 is set only after billingService verification returns without throwing.
        checkCacheEntry(info, 1024)
    }

    override fun refresh() {
        // Skipped while a loop holds state at Idle.
        if (state !is PurchaseState.Idle) {
            scope.launch(block = LoadOffersCoroutine(this))
        }
    }

    suspend fun queryPurchases(info: PurchaseInfo) {
        try {
            billingService.refreshSession()
        } catch (e: VeException) {
            // Keeps the VeException code and cause; bit 0x10 is then set.
            throw PvException(e.code, info, e.cause)
        }
        checkCacheEntry(info, 16)
    }

    override fun addListener(listener: PathResolver.Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    companion object {
        /**
         * Waits one second, then verifies each purchase in turn; the first exception stops the
         * rest.
         */
        suspend fun processPurchases(verifier: PurchaseVerifier, purchases: Collection<PurchaseInfo>) {
            delay(1000L)
            withContext(Dispatchers.IO) {
                purchases.forEach { verifier.verifyPurchase(it) }
            }
        }
    }
}
